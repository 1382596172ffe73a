/*
 * Holds the reply of the complaint-list request as plain fields: flg and msg beside a data object
 * that carries two lists of name and phone pairs. Every getter returns its field and every setter
 * stores its argument, so any list handed out is the same object held here, and nothing checks or
 * copies it.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Schools the student may complain to (complaint/findComplaintList): topList is pinned first, schoolList
 * is sorted by pinyin on the device.
 */
public class MyComplainBean {
    /**
     * Stays 0 until it is set.
     */
    private int flg;
    private String msg;
    /**
     * Stays null until it is set, so callers must check it before they reach either list.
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
     * Both lists.
     */
    public static class DataBean {
        private List<TopListBean> topList;
        /**
         * Its entries have the same name and phone shape as TopListBean but are a separate type,
         * so moving an entry from one list to the other means copying both fields into a new
         * object.
         */
        private List<SchoolListBean> schoolList;

        public List<TopListBean> getTopList() {
            return topList;
        }

        public void setTopList(List<TopListBean> topList) {
            this.topList = topList;
        }

        public List<SchoolListBean> getSchoolList() {
            return schoolList;
        }

        public void setSchoolList(List<SchoolListBean> schoolList) {
            this.schoolList = schoolList;
        }

        /**
         * A pinned complaint contact.
         */
        public static class TopListBean {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * A school and its complaint line.
         */
        public static class SchoolListBean {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
