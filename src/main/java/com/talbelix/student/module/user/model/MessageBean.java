/*
 * Holds a response made of a status code, a message and a list of message entries, each entry a
 * flat record with fields for several kinds of message. An entry implements MultiItemEntity, so a
 * multi-type list adapter can pick a row layout from getItemType, which returns msgType. Apart
 * from the two item-type methods, every member reads or writes one field with no checks or
 * conversions.
 */
package com.talbelix.student.module.user.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MessageBean {

    /**
     * An int, so it reads 0 until set, while msg and data read null.
     */
    private int flg;
    private String msg;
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

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this bean;
     * null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message entry; only courseStatus and msgType are ints, every other value, counts and
     * sizes included, is a String that a caller must parse to use as a number.
     */
    public static class DataBean implements MultiItemEntity {

        private String appointmentId;
        /**
         * int, so 0 until set, unlike the String fields which start as null.
         */
        private int courseStatus;
        private String cancelType;
        private String coachName;
        private String teachAge;
        private String status;
        private String hours;
        private String schoolId;
        private String photo;
        /**
         * Snake_case and camelCase names are mixed as they stand, and each accessor follows its
         * field's spelling, e.g. getNick_name and getCreate_time.
         */
        private String nick_name;
        private String identity;
        private String readStatus;
        private String msgId;
        private String pubTime;
        private String publishId;
        /**
         * ccontent, content, pubContent, dynamicContent and replyContent are five separate fields;
         * setting one never changes another.
         */
        private String ccontent;
        private String reason;
        private String carNo;
        private String subjectName;
        private String studentId;
        private String coachPhoto;
        private String coachSex;
        private String coachStar;
        private String periodTime;
        private String operate_account_id;
        private String operate_id;
        private String is_read;
        /**
         * first_frame_chart_url and ffc_url are separate fields with their own accessors.
         */
        private String first_frame_chart_url;
        private String content;
        private String content_id;
        private String name;
        private String content_user_id;
        private String dynamic_user_id;
        private String dynamicId;
        private String create_time;
        private String isEvaluation;
        private String ffc_url;
        /**
         * Backs getItemType and is written by both setItemType and setMsgType.
         */
        private int msgType;
        private String pubContent;
        private String schoolName;
        /**
         * width and height are Strings, so no size arithmetic is possible without parsing.
         */
        private String width;
        private String height;
        private String dynamicContent;
        /**
         * picture_addr and pictureAddr are two distinct fields, as are is_read and readStatus, and
         * nick_name and name; each is set only through its own setter.
         */
        private String picture_addr;
        private String pictureAddr;
        private String channelName;
        private String courseRecordId;
        private String replySchool;
        private String replyContent;
        private String picture;
        private String linkUrl;
        private String changeTeachType;
        private String teachType;
        private String changeCoachName;
        private String linkAddr;

        public String getPubContent() {
            return pubContent;
        }

        public void setPubContent(String pubContent) {
            this.pubContent = pubContent;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        /**
         * Returned as the raw String; no date parsing happens here.
         */
        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getTeachAge() {
            return teachAge;
        }

        public void setTeachAge(String teachAge) {
            this.teachAge = teachAge;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * hours is a String, so any sum or comparison needs parsing first.
         */
        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        /**
         * A String, so converting it to a rating number is left to the caller.
         */
        public String getCoachStar() {
            return coachStar;
        }

        public void setCoachStar(String coachStar) {
            this.coachStar = coachStar;
        }

        /**
         * Returned unchanged; no check ties it to appointmentId or any other id field.
         */
        public String getCourseRecordId() {
            return courseRecordId;
        }

        public void setCourseRecordId(String courseRecordId) {
            this.courseRecordId = courseRecordId;
        }

        public String getPeriodTime() {
            return periodTime;
        }

        public void setPeriodTime(String periodTime) {
            this.periodTime = periodTime;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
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

        public String getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
        }

        /**
         * A String here, while SuggestPhoneBean.DataBean keeps schoolId as a long, so comparing
         * the two needs a conversion.
         */
        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        /**
         * linkAddr and linkUrl are separate fields; setting one leaves the other null.
         */
        public String getLinkAddr() {
            return linkAddr;
        }

        public void setLinkAddr(String linkAddr) {
            this.linkAddr = linkAddr;
        }

        /**
         * changeTeachType and teachType, like changeCoachName and coachName, are independent
         * fields with no link between them in this class.
         */
        public String getChangeTeachType() {
            return changeTeachType;
        }

        public void setChangeTeachType(String changeTeachType) {
            this.changeTeachType = changeTeachType;
        }

        public String getChangeCoachName() {
            return changeCoachName;
        }

        public void setChangeCoachName(String changeCoachName) {
            this.changeCoachName = changeCoachName;
        }

        public String getTeachType() {
            return teachType;
        }

        public void setTeachType(String teachType) {
            this.teachType = teachType;
        }

        public String getOperate_account_id() {
            return operate_account_id;
        }

        public void setOperate_account_id(String operate_account_id) {
            this.operate_account_id = operate_account_id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPicture_addr() {
            return picture_addr;
        }

        public void setPicture_addr(String picture_addr) {
            this.picture_addr = picture_addr;
        }

        public String getCcontent() {
            return ccontent;
        }

        public void setCcontent(String ccontent) {
            this.ccontent = ccontent;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent_user_id() {
            return content_user_id;
        }

        public void setContent_user_id(String content_user_id) {
            this.content_user_id = content_user_id;
        }

        public String getDynamic_user_id() {
            return dynamic_user_id;
        }

        public void setDynamic_user_id(String dynamic_user_id) {
            this.dynamic_user_id = dynamic_user_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFirst_frame_chart_url() {
            return first_frame_chart_url;
        }

        public void setFirst_frame_chart_url(String first_frame_chart_url) {
            this.first_frame_chart_url = first_frame_chart_url;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getCancelType() {
            return cancelType;
        }

        public void setCancelType(String cancelType) {
            this.cancelType = cancelType;
        }

        /**
         * A String rather than a boolean; no true/false conversion happens here.
         */
        public String getIsEvaluation() {
            return isEvaluation;
        }

        public void setIsEvaluation(String isEvaluation) {
            this.isEvaluation = isEvaluation;
        }

        /**
         * Independent of getReadStatus; the two may hold different values.
         */
        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getOperate_id() {
            return operate_id;
        }

        public void setOperate_id(String operate_id) {
            this.operate_id = operate_id;
        }

        /**
         * Writes the same field as setMsgType, so the two setters are interchangeable and the
         * later call wins.
         */
        public void setItemType(int itemType) {
            this.msgType = itemType;
        }

        /**
         * The multi-item adapter reads this to choose a row layout; if msgType was never set it
         * returns 0, the int default.
         */
        @Override
        public int getItemType() {
            return msgType;
        }

        /**
         * Returns 0 when never set, since the field is an int.
         */
        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getPublishId() {
            return publishId;
        }

        public void setPublishId(String publishId) {
            this.publishId = publishId;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplySchool() {
            return replySchool;
        }

        public void setReplySchool(String replySchool) {
            this.replySchool = replySchool;
        }

        public String getFfc_url() {
            return ffc_url;
        }

        public void setFfc_url(String ffc_url) {
            this.ffc_url = ffc_url;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getPictureAddr() {
            return pictureAddr;
        }

        public void setPictureAddr(String pictureAddr) {
            this.pictureAddr = pictureAddr;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getDynamicContent() {
            return dynamicContent;
        }

        public void setDynamicContent(String dynamicContent) {
            this.dynamicContent = dynamicContent;
        }

        /**
         * Gives the same value as getItemType, as both read msgType.
         */
        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }
    }
}
