/*
 * Models the stored search history as a wrapper around one list of entries, each a coach with a
 * date and a time range. The five-argument constructor fills every field at once, while the
 * no-argument constructor and the setters let an entry be built one field at a time.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Course search history, kept as JSON in the preferences under "searchCourseHistory" in the form
 * {"data":[{"coachName":..,"coachId":..,"Date":..,"StartTime":..,"endTime":..}]}; the field names follow
 * those keys.
 */
public class SearchHistoryBean {
    /**
     * Stays null until it is set, so callers must create the list before adding the first entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One past search; any part may be null.
     */
    public static class DataBean {
        private String coachName;
        private String coachId;
        /**
         * It is capitalised to match the "Date" key, so renaming it breaks the tie to the stored
         * JSON.
         */
        private String Date;
        private String StartTime;
        private String endTime;

        /**
         * Leaves all five fields null.
         */
        public DataBean() {
        }

        /**
         * The parameters are lower-case but go into the capitalised fields: date goes into Date
         * and startTime into StartTime, while coachName, coachId and endTime keep their names.
         */
        public DataBean(String coachName, String coachId, String date, String startTime, String endTime) {
            this.coachName = coachName;
            this.coachId = coachId;
            this.Date = date;
            this.StartTime = startTime;
            this.endTime = endTime;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
