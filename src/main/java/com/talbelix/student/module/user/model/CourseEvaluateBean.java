/*
 * Carries one lesson's stored evaluation together with the full set of labels it was chosen from.
 * DataBean holds the stored answers, and list holds the names a chooser can show. The scores stay
 * strings, so a caller that needs numbers parses them and handles an empty or non-numeric value
 * itself. coachLabel points into list by position, so the two are only meaningful when read
 * together from the same reply.
 */
package com.talbelix.student.module.user.model;

import java.util.List;

/**
 * Reply to course/findStudentEvaluationCoach: the evaluation given to a lesson's coach (three
 * scores out of 10, the chosen label indexes separated by commas, the text) and the labels to choose
 * from.
 */
public class CourseEvaluateBean {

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

    public static class DataBean {

        /**
         * Kept as a String like the other two scores; a null stays null here, and turning it into
         * a number is left to the reader.
         */
        private String coachAbilityScore;
        private String coachAttitudeScore;
        private String coachHygieneScore;
        /**
         * Splitting on commas gives the indexes, and each is looked up in list, so the list from
         * the same reply must be at hand to turn them into names.
         */
        private String coachLabel;
        private String coachEvaluationContent;
        /**
         * Holds all the labels that can be offered, not only the chosen ones; it is null until
         * set.
         */
        private List<ListBean> list;

        public String getCoachAbilityScore() {
            return coachAbilityScore;
        }

        public void setCoachAbilityScore(String coachAbilityScore) {
            this.coachAbilityScore = coachAbilityScore;
        }

        public String getCoachAttitudeScore() {
            return coachAttitudeScore;
        }

        public void setCoachAttitudeScore(String coachAttitudeScore) {
            this.coachAttitudeScore = coachAttitudeScore;
        }

        public String getCoachHygieneScore() {
            return coachHygieneScore;
        }

        public void setCoachHygieneScore(String coachHygieneScore) {
            this.coachHygieneScore = coachHygieneScore;
        }

        public String getCoachLabel() {
            return coachLabel;
        }

        public void setCoachLabel(String coachLabel) {
            this.coachLabel = coachLabel;
        }

        public String getCoachEvaluationContent() {
            return coachEvaluationContent;
        }

        public void setCoachEvaluationContent(String coachEvaluationContent) {
            this.coachEvaluationContent = coachEvaluationContent;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Only a display name: a label has no id of its own here, so it is known by its
             * position in the list.
             */
            private String labelName;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
