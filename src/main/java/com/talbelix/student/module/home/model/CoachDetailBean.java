/*
 * Carries one coach's detail in the same three levels as the list responses: the flg and msg
 * envelope, a DataBean wrapping a list, and one ListBean for the coach. The coach therefore sits
 * at index 0, and a reader checks that data and list are present and non-empty before taking it.
 * The row adds car number, labels, introduction and the caller's collection flag to the list
 * fields, all stored as given.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * One coach with the caller's collection state (coach/findCoachDetail); the list holds one entry.
 */
public class CoachDetailBean {
    private int flg;
    private String msg;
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
        /**
         * Expected to hold one entry, but the type allows any number and nothing here enforces
         * one.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The coach.
         */
        public static class ListBean {
            private String coachName;
            private String coachPhoto;
            /**
             * Starts at 0 when the key is missing, like the other int field in this row.
             */
            private int teachAge;
            private String teachType;
            /**
             * Car plate text as received; not checked or formatted here.
             */
            private String carNo;
            // rating on a 10-point scale
            private String coachStar;
            // comma-separated labels, at most four shown
            private String coachLabel;
            // introduction text
            private String present;
            // 1 when the caller has collected the coach
            private int isCollection;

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

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public String getCoachStar() {
                return coachStar;
            }

            public void setCoachStar(String coachStar) {
                this.coachStar = coachStar;
            }

            /**
             * Returns the raw comma-separated text; "a,b,c,d,e".split(",") gives five entries, so
             * limiting the view to four is left to the caller.
             */
            public String getCoachLabel() {
                return coachLabel;
            }

            public void setCoachLabel(String coachLabel) {
                this.coachLabel = coachLabel;
            }

            public String getPresent() {
                return present;
            }

            public void setPresent(String present) {
                this.present = present;
            }

            /**
             * Returns 0 when the key is missing, the same as not collected, because int fields
             * start at 0.
             */
            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }
        }
    }
}
