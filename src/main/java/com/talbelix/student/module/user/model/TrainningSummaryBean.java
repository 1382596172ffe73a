/*
 * Holds one parsed response: an int flag, a message string and a nested DataBean with per-sub
 * figures, all of them Strings. The class only stores and returns values. It converts, checks and
 * derives nothing, so a total, used or surplus figure holds exactly what was set, even where the
 * others imply a different value. The sub1 and sub4 groups share one shape (total, used, netedu,
 * surplus). The sub2 and sub3 groups share a wider one that adds nonrecognition, imitate and
 * distance entries. Each sub also has a separate complete-hours field, and three status fields
 * follow.
 */
package com.talbelix.student.module.user.model;

/**
 * The outer wrapper keeps its three values private, so they are read and written only through the
 * accessors below.
 */
public class TrainningSummaryBean {
    /**
     * Stays null until setData is called. getData returns this same reference, so changes made
     * through the returned DataBean change what this wrapper holds.
     */
    private DataBean data;
    /**
     * A primitive int, so unlike msg and data it can never be null; it reads 0 until setFlg stores
     * something else.
     */
    private int flg;
    /**
     * Null until set, and returned exactly as stored, including an empty string.
     */
    private String msg;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    /**
     * Can return null, so a chained call such as getData().getSub1TotalHours() throws
     * NullPointerException when no DataBean was set.
     */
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
     * Declared static, so a DataBean can be created with new TrainningSummaryBean.DataBean()
     * without any outer instance and can live apart from one.
     */
    public static class DataBean {
        /**
         * The sub1 group is total, used, netedu and surplus hours. Its complete-hours value sits
         * further down in sub1CompleteHours.
         */
        private String sub1TotalHours;
        private String sub1UsedHours;
        private String sub1UsedNetedu;
        private String sub1SurplusHours;
        /**
         * The sub2 group keeps an hours set and a parallel distance set (used, nonrecognition,
         * surplus). The sub3 fields below repeat it name for name.
         */
        private String sub2TotalHours;
        private String sub2UsedHours;
        /**
         * Field spellings such as the lowercase "hours" here and "Distence" below are copied
         * exactly into the accessor names. Renaming a field without both of its accessors breaks
         * that match.
         */
        private String sub2Nonrecognitionhours;
        private String sub2UsedImitate;
        private String sub2SurplusHours;
        private String sub2UsedDistence;
        private String sub2Nonrecognitiondistence;
        private String sub2SurplusDistence;
        private String sub3TotalHours;
        private String sub3UsedHours;
        private String sub3Nonrecognitionhours;
        private String sub3UsedImitate;
        private String sub3SurplusHours;
        private String sub3UsedDistence;
        private String sub3Nonrecognitiondistence;
        private String sub3SurplusDistence;
        /**
         * The sub4 group has the same four entries as sub1 and none of the distance or
         * nonrecognition entries that sub2 and sub3 carry.
         */
        private String sub4TotalHours;
        private String sub4UsedHours;
        private String sub4UsedNetedu;
        private String sub4SurplusHours;
        /**
         * The four complete-hours values, one each for sub1 to sub4, are declared together here
         * instead of inside their groups.
         */
        private String sub1CompleteHours;
        private String sub2CompleteHours;
        private String sub3CompleteHours;
        private String sub4CompleteHours;
        /**
         * Only three status fields exist: sub14Status, sub2Status and sub3Status.
         */
        private String sub14Status;
        private String sub2Status;
        private String sub3Status;

        /**
         * Every DataBean accessor is a plain get or set with no parsing, trimming or defaulting. A
         * caller that needs numbers must parse the text itself, and Integer.parseInt on a null
         * value throws NumberFormatException.
         */
        public String getSub1TotalHours() {
            return sub1TotalHours;
        }

        public void setSub1TotalHours(String sub1TotalHours) {
            this.sub1TotalHours = sub1TotalHours;
        }

        public String getSub1UsedHours() {
            return sub1UsedHours;
        }

        public void setSub1UsedHours(String sub1UsedHours) {
            this.sub1UsedHours = sub1UsedHours;
        }

        public String getSub1UsedNetedu() {
            return sub1UsedNetedu;
        }

        public void setSub1UsedNetedu(String sub1UsedNetedu) {
            this.sub1UsedNetedu = sub1UsedNetedu;
        }

        public String getSub1SurplusHours() {
            return sub1SurplusHours;
        }

        public void setSub1SurplusHours(String sub1SurplusHours) {
            this.sub1SurplusHours = sub1SurplusHours;
        }

        public String getSub2TotalHours() {
            return sub2TotalHours;
        }

        public void setSub2TotalHours(String sub2TotalHours) {
            this.sub2TotalHours = sub2TotalHours;
        }

        public String getSub2UsedHours() {
            return sub2UsedHours;
        }

        public void setSub2UsedHours(String sub2UsedHours) {
            this.sub2UsedHours = sub2UsedHours;
        }

        public String getSub2Nonrecognitionhours() {
            return sub2Nonrecognitionhours;
        }

        public void setSub2Nonrecognitionhours(String sub2Nonrecognitionhours) {
            this.sub2Nonrecognitionhours = sub2Nonrecognitionhours;
        }

        public String getSub2UsedImitate() {
            return sub2UsedImitate;
        }

        public void setSub2UsedImitate(String sub2UsedImitate) {
            this.sub2UsedImitate = sub2UsedImitate;
        }

        public String getSub2SurplusHours() {
            return sub2SurplusHours;
        }

        public void setSub2SurplusHours(String sub2SurplusHours) {
            this.sub2SurplusHours = sub2SurplusHours;
        }

        public String getSub2UsedDistence() {
            return sub2UsedDistence;
        }

        public void setSub2UsedDistence(String sub2UsedDistence) {
            this.sub2UsedDistence = sub2UsedDistence;
        }

        public String getSub2Nonrecognitiondistence() {
            return sub2Nonrecognitiondistence;
        }

        public void setSub2Nonrecognitiondistence(String sub2Nonrecognitiondistence) {
            this.sub2Nonrecognitiondistence = sub2Nonrecognitiondistence;
        }

        public String getSub2SurplusDistence() {
            return sub2SurplusDistence;
        }

        public void setSub2SurplusDistence(String sub2SurplusDistence) {
            this.sub2SurplusDistence = sub2SurplusDistence;
        }

        public String getSub3TotalHours() {
            return sub3TotalHours;
        }

        public void setSub3TotalHours(String sub3TotalHours) {
            this.sub3TotalHours = sub3TotalHours;
        }

        public String getSub3UsedHours() {
            return sub3UsedHours;
        }

        public void setSub3UsedHours(String sub3UsedHours) {
            this.sub3UsedHours = sub3UsedHours;
        }

        public String getSub3Nonrecognitionhours() {
            return sub3Nonrecognitionhours;
        }

        public void setSub3Nonrecognitionhours(String sub3Nonrecognitionhours) {
            this.sub3Nonrecognitionhours = sub3Nonrecognitionhours;
        }

        public String getSub3UsedImitate() {
            return sub3UsedImitate;
        }

        public void setSub3UsedImitate(String sub3UsedImitate) {
            this.sub3UsedImitate = sub3UsedImitate;
        }

        public String getSub3SurplusHours() {
            return sub3SurplusHours;
        }

        public void setSub3SurplusHours(String sub3SurplusHours) {
            this.sub3SurplusHours = sub3SurplusHours;
        }

        public String getSub3UsedDistence() {
            return sub3UsedDistence;
        }

        public void setSub3UsedDistence(String sub3UsedDistence) {
            this.sub3UsedDistence = sub3UsedDistence;
        }

        public String getSub3Nonrecognitiondistence() {
            return sub3Nonrecognitiondistence;
        }

        public void setSub3Nonrecognitiondistence(String sub3Nonrecognitiondistence) {
            this.sub3Nonrecognitiondistence = sub3Nonrecognitiondistence;
        }

        public String getSub3SurplusDistence() {
            return sub3SurplusDistence;
        }

        public void setSub3SurplusDistence(String sub3SurplusDistence) {
            this.sub3SurplusDistence = sub3SurplusDistence;
        }

        public String getSub4TotalHours() {
            return sub4TotalHours;
        }

        public void setSub4TotalHours(String sub4TotalHours) {
            this.sub4TotalHours = sub4TotalHours;
        }

        public String getSub4UsedHours() {
            return sub4UsedHours;
        }

        public void setSub4UsedHours(String sub4UsedHours) {
            this.sub4UsedHours = sub4UsedHours;
        }

        public String getSub4UsedNetedu() {
            return sub4UsedNetedu;
        }

        public void setSub4UsedNetedu(String sub4UsedNetedu) {
            this.sub4UsedNetedu = sub4UsedNetedu;
        }

        public String getSub4SurplusHours() {
            return sub4SurplusHours;
        }

        public void setSub4SurplusHours(String sub4SurplusHours) {
            this.sub4SurplusHours = sub4SurplusHours;
        }

        public String getSub1CompleteHours() {
            return sub1CompleteHours;
        }

        public void setSub1CompleteHours(String sub1CompleteHours) {
            this.sub1CompleteHours = sub1CompleteHours;
        }

        public String getSub2CompleteHours() {
            return sub2CompleteHours;
        }

        public void setSub2CompleteHours(String sub2CompleteHours) {
            this.sub2CompleteHours = sub2CompleteHours;
        }

        public String getSub3CompleteHours() {
            return sub3CompleteHours;
        }

        public void setSub3CompleteHours(String sub3CompleteHours) {
            this.sub3CompleteHours = sub3CompleteHours;
        }

        public String getSub4CompleteHours() {
            return sub4CompleteHours;
        }

        public void setSub4CompleteHours(String sub4CompleteHours) {
            this.sub4CompleteHours = sub4CompleteHours;
        }

        public String getSub14Status() {
            return sub14Status;
        }

        public void setSub14Status(String sub14Status) {
            this.sub14Status = sub14Status;
        }

        public String getSub2Status() {
            return sub2Status;
        }

        public void setSub2Status(String sub2Status) {
            this.sub2Status = sub2Status;
        }

        public String getSub3Status() {
            return sub3Status;
        }

        public void setSub3Status(String sub3Status) {
            this.sub3Status = sub3Status;
        }
    }
}
