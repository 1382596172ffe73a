/*
 * Holds every field of one post as a plain string, each null until set. ChannelDetailBean,
 * MyCollectionBean, AttentionTrendBean and RecommendTrendBean each declare an empty ListBean that
 * extends this class, so a field added or renamed here changes all four replies at once. The class
 * only carries values: it does no parsing, checking or defaulting, so callers handle null and
 * convert numbers themselves.
 */
package com.talbelix.student.module.community.main.model;

/**
 * One community post, as every feed and the detail page return it. pictureAddr is a
 * comma-separated list of relative paths (or one video path, with firstFrameChartUrl, width and
 * height); isAgree and isCollection are "0" or "1"; the forward* fields are filled when the post
 * forwards another one (forwardId).
 */
public class DynamicBean {

    private String dynamicId;
    private String userId;
    private String nickName;
    private String userPhoto;
    private String authName;
    private String authPicture;
    private String viewTime;
    private String location;
    private String dynamicContent;
    /**
     * The paths are relative, so a loader has to put a base URL in front of each one; splitting
     * "a/1.jpg,a/2.jpg" on commas gives two paths.
     */
    private String pictureAddr;
    private String firstFrameChartUrl;
    /**
     * Width and height are strings; they must be parsed before computing an aspect ratio, e.g.
     * "720" and "1280" give 720 / 1280 = 0.5625.
     */
    private String width;
    private String height;
    private String channelId;
    private String channelName;
    /**
     * All three counts are strings, so updating one after a like means parsing and writing it
     * back, e.g. "9" becomes "10"; null or non-numeric text makes Integer.parseInt throw.
     */
    private String agreeCount;
    private String commentCount;
    private String forwardCount;
    /**
     * Compare these with "1".equals(...), which is also false when the field is null.
     */
    private String isAgree;
    private String isCollection;
    /**
     * The four forward fields after this one only carry meaning when forwardId is set.
     */
    private String forwardId;
    private String forwardUserId;
    private String forwardNickName;
    private String forwardContent;
    private String forwardPicAddr;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public String getPictureAddr() {
        return pictureAddr;
    }

    public void setPictureAddr(String pictureAddr) {
        this.pictureAddr = pictureAddr;
    }

    public String getFirstFrameChartUrl() {
        return firstFrameChartUrl;
    }

    public void setFirstFrameChartUrl(String firstFrameChartUrl) {
        this.firstFrameChartUrl = firstFrameChartUrl;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(String agreeCount) {
        this.agreeCount = agreeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(String forwardCount) {
        this.forwardCount = forwardCount;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getForwardId() {
        return forwardId;
    }

    public void setForwardId(String forwardId) {
        this.forwardId = forwardId;
    }

    public String getForwardUserId() {
        return forwardUserId;
    }

    public void setForwardUserId(String forwardUserId) {
        this.forwardUserId = forwardUserId;
    }

    public String getForwardNickName() {
        return forwardNickName;
    }

    public void setForwardNickName(String forwardNickName) {
        this.forwardNickName = forwardNickName;
    }

    public String getForwardContent() {
        return forwardContent;
    }

    public void setForwardContent(String forwardContent) {
        this.forwardContent = forwardContent;
    }

    public String getForwardPicAddr() {
        return forwardPicAddr;
    }

    public void setForwardPicAddr(String forwardPicAddr) {
        this.forwardPicAddr = forwardPicAddr;
    }
}
