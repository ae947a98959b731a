/*
 * Holds the details of one resource as a mutable bean whose accessors store and return values
 * unchanged; int fields read 0, booleans false and references null until set. Two flags have
 * unusual accessors. isEpisodes can be read through isIsEpisodes() or isEpisodes() and written
 * through setIsEpisodes() or setEpisodes(), and all four touch the same field. isPlay is reached
 * through isPlay() and setPlay().
 */
package com.mitario.wsplanet.entity;

/**
 * 资源详情
 */

public class ResourceInfoIdEntity {

    private String id;
    private String videoName;
    private int infoType;
    /**
     * Object-typed fields accept any value, so readers check the runtime type before casting; an
     * unset field reads null.
     */
    private Object cpBusinessId;
    private Object cpBusinessName;
    private Object videoCode;
    private int videoTypeId;
    private String videoTypeStr;
    /**
     * One field sits behind two getter/setter pairs, so a write through either setter is seen by
     * both getters. Under JavaBeans naming, the pairs expose this one field as two properties,
     * isEpisodes and episodes.
     */
    private boolean isEpisodes;
    private int bindingSort;
    /**
     * Length is kept as a String, so any arithmetic or sorting by duration needs parsing first.
     */
    private String videoLength;
    private String videoDescription;
    private Object verticalPicture;
    private String horizontalPicture;
    private Object updateId;
    private String createTime;
    private String updateTime;
    private int deleteTag;
    /**
     * The accessors are isPlay() and setPlay(), so under JavaBeans naming the property is called
     * play, not isPlay.
     */
    private boolean isPlay;
    private String otherImageJson;
    /**
     * Stored as an int rather than a boolean, reading 0 when never set. This class does not
     * restrict it to any set of values, so callers decide which values count as collected.
     */
    private int isCollection;//是否收藏过此视频

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public Object getCpBusinessId() {
        return cpBusinessId;
    }

    public void setCpBusinessId(Object cpBusinessId) {
        this.cpBusinessId = cpBusinessId;
    }

    public Object getCpBusinessName() {
        return cpBusinessName;
    }

    public void setCpBusinessName(Object cpBusinessName) {
        this.cpBusinessName = cpBusinessName;
    }

    public Object getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(Object videoCode) {
        this.videoCode = videoCode;
    }

    public int getVideoTypeId() {
        return videoTypeId;
    }

    public void setVideoTypeId(int videoTypeId) {
        this.videoTypeId = videoTypeId;
    }

    public String getVideoTypeStr() {
        return videoTypeStr;
    }

    public void setVideoTypeStr(String videoTypeStr) {
        this.videoTypeStr = videoTypeStr;
    }

    public boolean isIsEpisodes() {
        return isEpisodes;
    }

    public void setIsEpisodes(boolean isEpisodes) {
        this.isEpisodes = isEpisodes;
    }

    public int getBindingSort() {
        return bindingSort;
    }

    public void setBindingSort(int bindingSort) {
        this.bindingSort = bindingSort;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public Object getVerticalPicture() {
        return verticalPicture;
    }

    public void setVerticalPicture(Object verticalPicture) {
        this.verticalPicture = verticalPicture;
    }

    public String getHorizontalPicture() {
        return horizontalPicture;
    }

    public void setHorizontalPicture(String horizontalPicture) {
        this.horizontalPicture = horizontalPicture;
    }

    public Object getUpdateId() {
        return updateId;
    }

    public void setUpdateId(Object updateId) {
        this.updateId = updateId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getDeleteTag() {
        return deleteTag;
    }

    public void setDeleteTag(int deleteTag) {
        this.deleteTag = deleteTag;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getOtherImageJson() {
        return otherImageJson;
    }

    public void setOtherImageJson(String otherImageJson) {
        this.otherImageJson = otherImageJson;
    }

    public boolean isEpisodes() {
        return isEpisodes;
    }

    public void setEpisodes(boolean episodes) {
        isEpisodes = episodes;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
