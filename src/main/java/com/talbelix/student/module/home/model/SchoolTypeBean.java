/*
 * Holds the reply of the class-type request, where data is a list of rows rather than an object
 * that wraps a list, so readers iterate getData() directly. Each row stores six descriptive text
 * values as they are set, with no parsing or checks.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Class types a school offers (student/school/findSchoolClass); data is the list itself.
 */
public class SchoolTypeBean {
    private int flg;
    private String msg;
    /**
     * Unlike SchoolPointBean and the other list replies, no DataBean wraps the list, so getData()
     * is itself the list and may be null or empty.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes to that list show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One class type row.
     */
    public static class DataBean {
        private String className;
        private String carAllocation;
        /**
         * All six values, this time included, are plain strings, so any formatting or comparison
         * is left to the reader.
         */
        private String practiceTime;
        private String driverLicense;
        private String practiceCar;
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
