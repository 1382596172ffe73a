/*
 * Holds a record with an int flg, a String msg and a nested DataBean of twenty String values
 * grouped under the prefixes sub1 to sub4. Values go in through setters and come out through
 * getters, with no parsing or checks on the way. Every DataBean getter returns the string "0" in
 * place of a null field, so its callers never get null. The toString methods read the raw fields
 * instead, so an unset value prints there as null.
 */
package com.talbelix.student.bean;

public class StudentTrainningSummary {

    /**
     * A plain int, so it reads 0 until setFlg is called; nothing in this class gives its values a
     * meaning.
     */
    private int flg;
    /**
     * May be null, and getData returns it unchanged, so callers must check it before reading any
     * counter through it.
     */
    private DataBean data;
    private String msg;

    @Override
    public String toString() {
        // String concatenation calls data's own toString, so the nested values appear inline; a
        // null data or msg prints as the text null rather than throwing.
        return "StudentTrainningSummary{" +
                "flg=" + flg +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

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
     * Static nested class, so it can be created without an outer instance. All values are Strings,
     * so text such as "12.5" or non-numeric input is stored and returned exactly as given.
     */
    public static class DataBean {

        /**
         * Each of the twenty fields starts as null, and its getter maps that null to "0" until a
         * setter stores a value.
         */
        private String sub1UsedHours;
        private String sub1UsedNetedu;
        private String sub1SurplusHours;
        private String sub2UsedHours;
        private String sub2Nonrecognitionhours;
        private String sub2UsedImitate;
        private String sub2SurplusHours;
        private String sub2UsedDistence;
        private String sub2Nonrecognitiondistence;
        private String sub2SurplusDistence;
        private String sub3UsedHours;
        private String sub3Nonrecognitionhours;
        private String sub3UsedImitate;
        private String sub3SurplusHours;
        private String sub3UsedDistence;
        private String sub3Nonrecognitiondistence;
        private String sub3SurplusDistence;
        private String sub4UsedHours;
        private String sub4UsedNetedu;
        private String sub4SurplusHours;

        @Override
        public String toString() {
            // Reads the fields directly and so bypasses the getters' null-to-"0" rule: an unset
            // field prints as null here while its getter returns "0". Only sub1SurplusHours and
            // sub2SurplusDistence are wrapped in single quotes.
            return "DataBean{" +
                    "sub1UsedHours=" + sub1UsedHours +
                    ", sub1UsedNetedu=" + sub1UsedNetedu +
                    ", sub1SurplusHours='" + sub1SurplusHours + '\'' +
                    ", sub2UsedHours=" + sub2UsedHours +
                    ", sub2Nonrecognitionhours=" + sub2Nonrecognitionhours +
                    ", sub2UsedImitate=" + sub2UsedImitate +
                    ", sub2SurplusHours=" + sub2SurplusHours +
                    ", sub2UsedDistence=" + sub2UsedDistence +
                    ", sub2Nonrecognitiondistence=" + sub2Nonrecognitiondistence +
                    ", sub2SurplusDistence='" + sub2SurplusDistence + '\'' +
                    ", sub3UsedHours=" + sub3UsedHours +
                    ", sub3Nonrecognitionhours=" + sub3Nonrecognitionhours +
                    ", sub3UsedImitate=" + sub3UsedImitate +
                    ", sub3SurplusHours=" + sub3SurplusHours +
                    ", sub3UsedDistence=" + sub3UsedDistence +
                    ", sub3Nonrecognitiondistence=" + sub3Nonrecognitiondistence +
                    ", sub3SurplusDistence=" + sub3SurplusDistence +
                    ", sub4UsedHours=" + sub4UsedHours +
                    ", sub4UsedNetedu=" + sub4UsedNetedu +
                    ", sub4SurplusHours=" + sub4SurplusHours +
                    '}';
        }

        /**
         * Returns "0" when the field is null, whether because no setter ran or because
         * setSub1UsedHours(null) was called. Any non-null value, including an empty one, is
         * returned unchanged.
         */
        public String getSub1UsedHours() {
            return sub1UsedHours == null ? "0" : sub1UsedHours;
        }

        /**
         * Accepts null, which makes the getter fall back to "0" again. The other setters behave
         * the same way.
         */
        public void setSub1UsedHours(String sub1UsedHours) {
            this.sub1UsedHours = sub1UsedHours;
        }

        public String getSub1UsedNetedu() {
            return sub1UsedNetedu == null ? "0" : sub1UsedNetedu;
        }

        public void setSub1UsedNetedu(String sub1UsedNetedu) {
            this.sub1UsedNetedu = sub1UsedNetedu;
        }

        public String getSub1SurplusHours() {
            return sub1SurplusHours == null ? "0" : sub1SurplusHours;
        }

        public void setSub1SurplusHours(String sub1SurplusHours) {
            this.sub1SurplusHours = sub1SurplusHours;
        }

        /**
         * The sub2 and sub3 groups each hold seven values: the three kinds of the sub1 group plus
         * Nonrecognition, Imitate and Distence variants. Each getter applies the same null-to-"0"
         * rule.
         */
        public String getSub2UsedHours() {
            return sub2UsedHours == null ? "0" : sub2UsedHours;
        }

        public void setSub2UsedHours(String sub2UsedHours) {
            this.sub2UsedHours = sub2UsedHours;
        }

        public String getSub2Nonrecognitionhours() {
            return sub2Nonrecognitionhours == null ? "0" : sub2Nonrecognitionhours;
        }

        public void setSub2Nonrecognitionhours(String sub2Nonrecognitionhours) {
            this.sub2Nonrecognitionhours = sub2Nonrecognitionhours;
        }

        public String getSub2UsedImitate() {
            return sub2UsedImitate == null ? "0" : sub2UsedImitate;
        }

        public void setSub2UsedImitate(String sub2UsedImitate) {
            this.sub2UsedImitate = sub2UsedImitate;
        }

        public String getSub2SurplusHours() {
            return sub2SurplusHours == null ? "0" : sub2SurplusHours;
        }

        public void setSub2SurplusHours(String sub2SurplusHours) {
            this.sub2SurplusHours = sub2SurplusHours;
        }

        public String getSub2UsedDistence() {
            return sub2UsedDistence == null ? "0" : sub2UsedDistence;
        }

        public void setSub2UsedDistence(String sub2UsedDistence) {
            this.sub2UsedDistence = sub2UsedDistence;
        }

        /**
         * Same rule as the others. For example, after setSub2Nonrecognitiondistence("3") this
         * returns "3", and after setSub2Nonrecognitiondistence(null) it returns "0".
         */
        public String getSub2Nonrecognitiondistence() {
            return sub2Nonrecognitiondistence == null ? "0" : sub2Nonrecognitiondistence;
        }

        public void setSub2Nonrecognitiondistence(String sub2Nonrecognitiondistence) {
            this.sub2Nonrecognitiondistence = sub2Nonrecognitiondistence;
        }

        public String getSub2SurplusDistence() {
            return sub2SurplusDistence == null ? "0" : sub2SurplusDistence;
        }

        public void setSub2SurplusDistence(String sub2SurplusDistence) {
            this.sub2SurplusDistence = sub2SurplusDistence;
        }

        public String getSub3UsedHours() {
            return sub3UsedHours == null ? "0" : sub3UsedHours;
        }

        public void setSub3UsedHours(String sub3UsedHours) {
            this.sub3UsedHours = sub3UsedHours;
        }

        public String getSub3Nonrecognitionhours() {
            return sub3Nonrecognitionhours == null ? "0" : sub3Nonrecognitionhours;
        }

        public void setSub3Nonrecognitionhours(String sub3Nonrecognitionhours) {
            this.sub3Nonrecognitionhours = sub3Nonrecognitionhours;
        }

        public String getSub3UsedImitate() {
            return sub3UsedImitate == null ? "0" : sub3UsedImitate;
        }

        public void setSub3UsedImitate(String sub3UsedImitate) {
            this.sub3UsedImitate = sub3UsedImitate;
        }

        public String getSub3SurplusHours() {
            return sub3SurplusHours == null ? "0" : sub3SurplusHours;
        }

        public void setSub3SurplusHours(String sub3SurplusHours) {
            this.sub3SurplusHours = sub3SurplusHours;
        }

        public String getSub3UsedDistence() {
            return sub3UsedDistence == null ? "0" : sub3UsedDistence;
        }

        public void setSub3UsedDistence(String sub3UsedDistence) {
            this.sub3UsedDistence = sub3UsedDistence;
        }

        public String getSub3Nonrecognitiondistence() {
            return sub3Nonrecognitiondistence == null ? "0" : sub3Nonrecognitiondistence;
        }

        public void setSub3Nonrecognitiondistence(String sub3Nonrecognitiondistence) {
            this.sub3Nonrecognitiondistence = sub3Nonrecognitiondistence;
        }

        /**
         * Like its sub2 counterpart, this getter applies the "0" default, but toString prints this
         * field without quotes.
         */
        public String getSub3SurplusDistence() {
            return sub3SurplusDistence == null ? "0" : sub3SurplusDistence;
        }

        public void setSub3SurplusDistence(String sub3SurplusDistence) {
            this.sub3SurplusDistence = sub3SurplusDistence;
        }

        /**
         * The sub4 group repeats the three names of the sub1 group: UsedHours, UsedNetedu and
         * SurplusHours.
         */
        public String getSub4UsedHours() {
            return sub4UsedHours == null ? "0" : sub4UsedHours;
        }

        public void setSub4UsedHours(String sub4UsedHours) {
            this.sub4UsedHours = sub4UsedHours;
        }

        public String getSub4UsedNetedu() {
            return sub4UsedNetedu == null ? "0" : sub4UsedNetedu;
        }

        public void setSub4UsedNetedu(String sub4UsedNetedu) {
            this.sub4UsedNetedu = sub4UsedNetedu;
        }

        public String getSub4SurplusHours() {
            return sub4SurplusHours == null ? "0" : sub4SurplusHours;
        }

        public void setSub4SurplusHours(String sub4SurplusHours) {
            this.sub4SurplusHours = sub4SurplusHours;
        }
    }
}
