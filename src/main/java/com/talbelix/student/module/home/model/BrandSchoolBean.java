package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Brand schools shown on the home and find pages, from student/homePage/homePageSchoolList.
 */
public class BrandSchoolBean {
    /**
     * The fragments shown treat flg 1 as success and show msg otherwise.
     */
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One brand school cell.
         */
        public static class ListBean {
            /**
             * Text, like AllSchoolBean's schoolId.
             */
            private String schoolId;
            private String schoolName;
            // path relative to the server root, starting with a slash
            private String schoolPhoto;

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getSchoolPhoto() {
                return schoolPhoto;
            }

            public void setSchoolPhoto(String schoolPhoto) {
                this.schoolPhoto = schoolPhoto;
            }
        }
    }
}
