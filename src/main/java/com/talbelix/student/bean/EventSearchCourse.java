/*
 * Carries one search request made of an int TYPE, a single Date string, a startDate/endDate pair
 * and a coachId, all set together by the only constructor and changeable through setters. No date
 * format, and no ordering between startDate and endDate, is checked.
 */
package com.talbelix.student.bean;

public class EventSearchCourse {
    private int TYPE;
    private String Date;
    private String startDate;
    private String endDate;
    private String coachId;
    public String getCoachId() {

        return coachId;
    }

    public EventSearchCourse(int TYPE, String date, String startDate, String endDate, String coachId) {
        this.TYPE = TYPE;
        // The field is capitalized Date and the parameter is date, so this assignment reaches the
        // field without this.
        Date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.coachId = coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public int getTYPE() {

        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }


}
