/*
 * Holds one page of the collections reply as plain parsed data: the outer object carries the
 * status pair flg and msg, and its list holds one DataBean per collected item. One DataBean shape
 * serves every kind of item, so which fields a row fills depends on type. Nothing here validates
 * or converts anything. Every value stays as the reply gave it, mostly as strings, and only flg
 * and type are ints.
 */
package com.talbelix.student.module.user.model;

import java.util.List;

/**
 * Reply to student/collection/findCollectionList: one page of the student's collections. type is
 * 1 for a community post, 2 for a news item and 3 for a coach; collectionId is the id of what was
 * collected, id the id of the collection itself.
 */
public class CollectionBean {

    /**
     * An int defaults to 0 when nothing sets it, so a missing flg reads the same as a reply that
     * sent 0.
     */
    private int flg;
    private String msg;
    /**
     * Starts null and nothing here swaps in an empty list, so code that loops over it checks for
     * null first.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The same class holds every kind of item, so picking which fields to show is left to code
     * that switches on type.
     */
    public static class DataBean {

        private String id;
        /**
         * An int, so an absent type reads as 0, which is none of the kinds the class comment
         * lists.
         */
        private int type;
        private String collectionId;
        private String name;
        private String pic;
        private String content;
        private String date;
        private String schoolName;
        /**
         * Spelt identy here, while CourseRecordBean and MyCoachBean spell it identity, so code
         * shared across those beans cannot read one name from all three.
         */
        private String identy;
        private String contentURL;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getIdenty() {
            return identy;
        }

        public void setIdenty(String identy) {
            this.identy = identy;
        }

        public String getContentURL() {
            return contentURL;
        }

        public void setContentURL(String contentURL) {
            this.contentURL = contentURL;
        }
    }
}
