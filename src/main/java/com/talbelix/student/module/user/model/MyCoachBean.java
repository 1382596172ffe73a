/*
 * Models the coaches reply as a status pair, a data wrapper and a list of coaches, each coach with
 * nested label and subject lists. Most fields are strings as sent; even isCollection and isBind
 * are strings, so callers compare text rather than test booleans. subjectId and subjectName sit on
 * the same entry as the subjects list, and nothing in the class keeps them in step with it. One
 * entry can therefore hold both a list of subjects and a single chosen subject.
 */
package com.talbelix.student.module.user.model;

import java.util.List;

/**
 * Reply to student/studentInfo/findMyCoach: the student's coaches, each with the subjects he teaches
 * the student, his labels and his star rating out of 10. The coach-change list makes one entry per
 * coach and subject, filling subjectId and subjectName itself.
 */
public class MyCoachBean {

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
         * Null until set; nothing here creates an empty list, so loops over it check for null
         * first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * coachId, classId and subjectId share their names with the parameters of
             * UserSecondPresenter.coachChange.
             */
            private String coachId;
            private String coachName;
            private String coachPhone;
            private String coachPhoto;
            private String coachSex;
            /**
             * A string, not a number, so showing it means parsing it against the 10-point scale
             * first; for example, "8" fills 80 percent of a full bar.
             */
            private String coachStar;
            /**
             * A single string that stands beside labelList; both can carry labels, and nothing
             * here keeps the two consistent.
             */
            private String coachLabel;
            private String identity;
            private String teachAge;
            private String teachType;
            private String carNo;
            private String present;
            private String classId;
            private String studentName;
            /**
             * Both isCollection and isBind are strings, so checking either compares text, and a
             * null reads as neither value.
             */
            private String isCollection;
            private String isBind;
            private List<LabelListBean> labelList;
            /**
             * A coach can teach the student more than one subject. For example, an entry with two
             * SubjectsBean items becomes two coach-change rows, each with one of the two subjectId
             * values copied into subjectId below.
             */
            private List<SubjectsBean> subjects;
            /**
             * Nothing in this class fills it from subjects; it holds whatever was last set, so it
             * can differ from the subjects list on the same entry.
             */
            private String subjectId;
            private String subjectName;

            public String getCoachId() {
                return coachId;
            }

            public void setCoachId(String coachId) {
                this.coachId = coachId;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachPhone() {
                return coachPhone;
            }

            public void setCoachPhone(String coachPhone) {
                this.coachPhone = coachPhone;
            }

            public String getCoachPhoto() {
                return coachPhoto;
            }

            public void setCoachPhoto(String coachPhoto) {
                this.coachPhoto = coachPhoto;
            }

            public String getCoachSex() {
                return coachSex;
            }

            public void setCoachSex(String coachSex) {
                this.coachSex = coachSex;
            }

            public String getCoachStar() {
                return coachStar;
            }

            public void setCoachStar(String coachStar) {
                this.coachStar = coachStar;
            }

            public String getCoachLabel() {
                return coachLabel;
            }

            public void setCoachLabel(String coachLabel) {
                this.coachLabel = coachLabel;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getTeachAge() {
                return teachAge;
            }

            public void setTeachAge(String teachAge) {
                this.teachAge = teachAge;
            }

            public String getTeachType() {
                return teachType;
            }

            public void setTeachType(String teachType) {
                this.teachType = teachType;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public String getPresent() {
                return present;
            }

            public void setPresent(String present) {
                this.present = present;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public String getIsBind() {
                return isBind;
            }

            public void setIsBind(String isBind) {
                this.isBind = isBind;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<LabelListBean> labelList) {
                this.labelList = labelList;
            }

            public List<SubjectsBean> getSubjects() {
                return subjects;
            }

            public void setSubjects(List<SubjectsBean> subjects) {
                this.subjects = subjects;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            /**
             * Only a name; labels have no id here.
             */
            public static class LabelListBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * The subject's name field is called name here but subjectName on ListBean, so copying
             * one subject onto an entry maps name to subjectName.
             */
            public static class SubjectsBean {

                private String subjectId;
                private String name;

                public String getSubjectId() {
                    return subjectId;
                }

                public void setSubjectId(String subjectId) {
                    this.subjectId = subjectId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
