/*
 * Holds one parsed post-detail reply: a status number, a message and a DataBean that is the post
 * itself. DataBean extends DynamicBean, so the post has every DynamicBean field plus isAttention
 * and the comment page, and it can be handed to code that takes a DynamicBean. Each comment is a
 * CommentListBean, and its counts and flags are all Strings.
 */
package com.talbelix.student.module.community.trend.model;

import com.talbelix.student.module.community.main.model.DynamicBean;

import java.util.List;

/**
 * Reply to community/veiwDynamic: the post, whether the reader follows its author (isAttention),
 * and one page of its comments.
 */
public class TrendDetailBean {

    private int flg;
    private String msg;
    /**
     * A single object, not a list, because the reply describes one post.
     */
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

    /**
     * One post. pictureAddr is a comma-separated list of relative paths (or one video path, with
     * firstFrameChartUrl, width and height); isAgree and isCollection are "0" or "1"; the forward*
     * fields are filled when the post forwards another one (forwardId).
     */
    public static class DataBean extends DynamicBean {
        /**
         * Text, like the other flags, so compare it by value; it is null until set, and null is
         * neither "0" nor "1".
         */
        private String isAttention;
        /**
         * Holds only the page asked for through the page and rows passed to findTrendDetail. Later
         * pages arrive in new TrendDetailBean objects, and nothing here merges them.
         */
        private List<CommentListBean> commentList;

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * One comment; isAgree is "0" or "1" for the reader.
         */
        public static class CommentListBean {

            private String commentId;
            /**
             * The commenter's id, which is separate from the post author held in the DynamicBean
             * part.
             */
            private String userId;
            private String nickName;
            private String userPhoto;
            private String authName;
            private String authPicture;
            /**
             * Held as the reply's text; nothing here parses it into a date.
             */
            private String viewTime;
            private String commentContent;
            /**
             * A count held as text. To show it one higher after a like, parse it, add one and
             * store the result back: "4" becomes "5". Integer.parseInt throws on null or on
             * non-digits.
             */
            private String agreeCount;
            /**
             * Read it with "1".equals(isAgree), which gives false for "0" and for null alike.
             */
            private String isAgree;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public String getAuthName() {
                return authName;
            }

            public void setAuthName(String authName) {
                this.authName = authName;
            }

            public String getAuthPicture() {
                return authPicture;
            }

            public void setAuthPicture(String authPicture) {
                this.authPicture = authPicture;
            }

            public String getViewTime() {
                return viewTime;
            }

            public void setViewTime(String viewTime) {
                this.viewTime = viewTime;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getAgreeCount() {
                return agreeCount;
            }

            public void setAgreeCount(String agreeCount) {
                this.agreeCount = agreeCount;
            }

            public String getIsAgree() {
                return isAgree;
            }

            public void setIsAgree(String isAgree) {
                this.isAgree = isAgree;
            }
        }
    }
}
