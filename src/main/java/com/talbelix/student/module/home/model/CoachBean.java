/*
 * Carries a school's coach list: the flg and msg envelope, a DataBean wrapping the list, and one
 * ListBean per coach with name, photo, teaching years and type, rating and identity flags.
 * Teaching years is the only number held as an int; the rest, rating included, is text. The types
 * store values as given with no checks.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Coaches of one school (coach/findCoachList).
 */
public class CoachBean {
    private int flg;
    private String msg;
    /**
     * Null until set, so callers test it before reaching the list.
     */
    private DataBean data;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page of the list; list may be null or empty.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One coach row.
         */
        public static class ListBean {
            private String coachId;
            private String coachName;
            private String coachPhoto;
            // years of teaching; 0 hides the prefix
            private int teachAge;
            private String teachType;
            // rating on a 10-point scale
            private String coachStar;
            /**
             * Raw identity flags; nothing here decodes them.
             */
            private String identity;

            public String getCoachId() {
                return coachId;
            }

            public void setCoachId(String coachId) {
                this.coachId = coachId;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachPhoto() {
                return coachPhoto;
            }

            public void setCoachPhoto(String coachPhoto) {
                this.coachPhoto = coachPhoto;
            }

            /**
             * Returns 0 when the key is missing, since int fields start at 0, so a coach with no
             * value falls into the field note's zero case.
             */
            public int getTeachAge() {
                return teachAge;
            }

            public void setTeachAge(int teachAge) {
                this.teachAge = teachAge;
            }

            public String getTeachType() {
                return teachType;
            }

            public void setTeachType(String teachType) {
                this.teachType = teachType;
            }

            /**
             * Rating as text; a caller parses it before any arithmetic, for example
             * Float.parseFloat("8.5") gives 8.5 out of 10.
             */
            public String getCoachStar() {
                return coachStar;
            }

            public void setCoachStar(String coachStar) {
                this.coachStar = coachStar;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }
        }
    }
}
