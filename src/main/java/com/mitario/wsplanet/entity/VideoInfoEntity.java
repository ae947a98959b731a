/*
 * Describes a video together with one nested MgtEntityBean record, both as mutable beans whose
 * accessors return exactly what was last stored. The outer object reaches the nested one only
 * through the mgtEntity reference, which stays null until setMgtEntity is called, so callers check
 * it before reading playback fields. Several names appear on both levels, such as id, videoName
 * and videoCode. They are separate fields, and nothing copies values between them.
 */
package com.mitario.wsplanet.entity;

/**
 * 视频信息实体
 */

public class VideoInfoEntity {

    private String id;
    private String videoName;
    private int infoType;
    /**
     * Object-typed fields here hold any assigned value, so readers check the runtime type before
     * use; unset ones read null.
     */
    private Object videoCode;
    private int videoTypeId;
    private String videoTypeStr;
    /**
     * Length and description are plain Strings with no format checks; a duration must be parsed
     * before any arithmetic.
     */
    private String videoLength;
    private String videoDescription;
    private Object verticalPicture;
    private Object horizontalPicture;
    /**
     * The setter keeps the given reference and the getter returns the same object, so edits made
     * through getMgtEntity() change the nested state held here.
     */
    private MgtEntityBean mgtEntity;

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

    public Object getHorizontalPicture() {
        return horizontalPicture;
    }

    public void setHorizontalPicture(Object horizontalPicture) {
        this.horizontalPicture = horizontalPicture;
    }

    public MgtEntityBean getMgtEntity() {
        return mgtEntity;
    }

    public void setMgtEntity(MgtEntityBean mgtEntity) {
        this.mgtEntity = mgtEntity;
    }

    /**
     * Static nested class, so instances can be made on their own. Its videoId is a String that is
     * not checked against the outer id.
     */
    public static class MgtEntityBean {

        private String id;
        private String videoId;
        /**
         * The int state has a separate text form in stateStr; the two are set independently and
         * can disagree if only one is updated.
         */
        private int state;
        private String effectOfTime;
        /**
         * playbackAddress and playbackAddress2 are two independent Strings. This class does not
         * use either as a fallback for the other, so callers choose which to read and must handle
         * either being null.
         */
        private String playbackAddress;
        private String nodeId;
        private Object updateId;
        private String createTime;
        private String updateTime;
        /**
         * Int flag that reads 0 when never set; nothing in this class reads or interprets it.
         */
        private int deleteTag;
        private Object nodeName;
        /**
         * Here videoName and videoCode are Object-typed, unlike the outer String videoName. The
         * nested copy may therefore hold a different type or null even when the outer one is set.
         */
        private Object videoName;
        private Object videoCode;
        private String stateStr;
        private String playbackAddress2;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getEffectOfTime() {
            return effectOfTime;
        }

        public void setEffectOfTime(String effectOfTime) {
            this.effectOfTime = effectOfTime;
        }

        public String getPlaybackAddress() {
            return playbackAddress;
        }

        public void setPlaybackAddress(String playbackAddress) {
            this.playbackAddress = playbackAddress;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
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

        public Object getNodeName() {
            return nodeName;
        }

        public void setNodeName(Object nodeName) {
            this.nodeName = nodeName;
        }

        public Object getVideoName() {
            return videoName;
        }

        public void setVideoName(Object videoName) {
            this.videoName = videoName;
        }

        public Object getVideoCode() {
            return videoCode;
        }

        public void setVideoCode(Object videoCode) {
            this.videoCode = videoCode;
        }

        public String getStateStr() {
            return stateStr;
        }

        public void setStateStr(String stateStr) {
            this.stateStr = stateStr;
        }

        public String getPlaybackAddress2() {
            return playbackAddress2;
        }

        public void setPlaybackAddress2(String playbackAddress2) {
            this.playbackAddress2 = playbackAddress2;
        }
    }
}
