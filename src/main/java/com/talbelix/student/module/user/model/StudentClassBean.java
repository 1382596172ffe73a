/*
 * Holds the response for a student's class details: a status code, one DataBean of six String
 * values and a message. It is the type passed to UserSecondView.resultClassType, which
 * WaitEvaluteFragment leaves empty.
 */
package com.talbelix.student.module.user.model;

public class StudentClassBean {

    /**
     * An int, so it reads 0 until set, while data and msg read null.
     */
    private int flg;
    private DataBean data;
    private String msg;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Plain holder; no value is parsed or checked, so practiceTime, for example, comes back
     * exactly as it was set.
     */
    public static class DataBean {

        private String className;
        private String carAllocation;
        private String practiceTime;
        private String driverLicense;
        private String practiceCar;
        /**
         * A String like the other five fields, not a numeric code.
         */
        private String pickUpType;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCarAllocation() {
            return carAllocation;
        }

        public void setCarAllocation(String carAllocation) {
            this.carAllocation = carAllocation;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public String getDriverLicense() {
            return driverLicense;
        }

        public void setDriverLicense(String driverLicense) {
            this.driverLicense = driverLicense;
        }

        public String getPracticeCar() {
            return practiceCar;
        }

        public void setPracticeCar(String practiceCar) {
            this.practiceCar = practiceCar;
        }

        public String getPickUpType() {
            return pickUpType;
        }

        public void setPickUpType(String pickUpType) {
            this.pickUpType = pickUpType;
        }
    }
}
