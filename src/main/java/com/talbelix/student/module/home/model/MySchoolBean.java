/*
 * Carries the reply of the my-school request: flg and msg beside a data object that names the
 * school and lists its subjects and bus routes. Each nested class only stores what its setters
 * receive and returns it through its getters, with no checks, so null lists and null fields pass
 * through untouched.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * The logged-in student's school (student/school/findMySchool): name, hours per subject and bus routes.
 */
public class MySchoolBean {
    private int flg;
    private String msg;
    /**
     * Stays null until it is set, so getData() and both of its lists must be checked before use.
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
     * School name with the subject hours and the shuttle routes shown on the home page.
     */
    public static class DataBean {
        private String schoolName;
        /**
         * Holds one entry per subject, in whatever order the list was filled.
         */
        private List<SubjectBean> subject;
        /**
         * Each route carries the same two places that a Marquee takes, and Marquee's toString
         * joins them with a dash: "A" and "B" give "A-B", and a null place leaves that side empty.
         */
        private List<BusBean> bus;

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<SubjectBean> subject) {
            this.subject = subject;
        }

        public List<BusBean> getBus() {
            return bus;
        }

        public void setBus(List<BusBean> bus) {
            this.bus = bus;
        }

        /**
         * Used and total lessons of one subject.
         */
        public static class SubjectBean {
            private String subjectName;
            /**
             * Both counts are strings, not numbers, so any arithmetic or progress value needs them
             * parsed first: "3" and "10" give 3 of 10.
             */
            private String useCount;
            private String totalCount;

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getUseCount() {
                return useCount;
            }

            public void setUseCount(String useCount) {
                this.useCount = useCount;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * One shuttle route, shown in the marquee.
         */
        public static class BusBean {
            private String startPlace;
            private String endPlace;

            public String getStartPlace() {
                return startPlace;
            }

            public void setStartPlace(String startPlace) {
                this.startPlace = startPlace;
            }

            public String getEndPlace() {
                return endPlace;
            }

            public void setEndPlace(String endPlace) {
                this.endPlace = endPlace;
            }
        }
    }
}
