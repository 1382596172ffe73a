/*
 * Gson model in which data → list holds the entries, each ListBean being one bookable period with
 * its coach, subject, times and booking counts, plus flg and msg from Basebean. ListBean alone
 * implements Serializable, so a single entry can be put into an Intent or Bundle whole; the outer
 * types cannot.
 */
package com.talbelix.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 旧版接口 findOnlineClassListByDate、findOnlineClassListBySubject 的返回：可约的课（RetrofitService 用 Gson 解析）。
 */
public class ClassListByDate extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Numeric fields default to 0 and strings to null when a key is missing from the reply.
         */
        public static class ListBean implements Serializable {

            private String coachName;
            private String coachPhoto;
            private String subjectName;
            private String shortPeriodTime;
            private int maxNum;
            private int appointmentNum;
            private String identity;
            /**
             * An int flag as sent, not a boolean.
             */
            private int isAppointment;
            private int appointmentId;
            private long studentId;
            private String periodTime;
            private int advanceSignInTime;

            public String getCoachName() {
                return coachName;
            }

            public String getCoachPhoto() {
                return coachPhoto;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getShortPeriodTime() {
                return shortPeriodTime;
            }

            public int getMaxNum() {
                return maxNum;
            }

            public int getAppointmentNum() {
                return appointmentNum;
            }

            public String getIdentity() {
                return identity;
            }

            public int getIsAppointment() {
                return isAppointment;
            }

            public int getAppointmentId() {
                return appointmentId;
            }

            /**
             * appointmentId and studentId are the only fields with setters, so they are the only
             * ones the model lets callers change after parsing.
             */
            public void setAppointmentId(int appointmentId) {
                this.appointmentId = appointmentId;
            }

            public long getStudentId() {
                return studentId;
            }

            public void setStudentId(long studentId) {
                this.studentId = studentId;
            }

            public String getPeriodTime() {
                return periodTime;
            }

            public int getAdvanceSignInTime() {
                return advanceSignInTime;
            }
        }
    }
}
