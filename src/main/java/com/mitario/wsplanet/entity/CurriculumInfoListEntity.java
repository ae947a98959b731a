/*
 * Holds one course entry as plain fields with getters and setters: identity and code, pricing,
 * descriptive text, image and extension strings, a favourite flag, an opening time, and a nested
 * RecordMgtEntityBean for its recorded video. Nothing is computed or validated. Each getter
 * returns the last value set, or the Java default (null for references, 0 for ints).
 */
package com.mitario.wsplanet.entity;

/**
 * @类名称： CurriculumInfoListEntity
 */
public class CurriculumInfoListEntity {

    /**
     * id
     */
    private String id;
    /**
     * 渠道ID
     */
    private Object channelId;
    /**
     * 商品ID
     */
    private Object productId;
    /**
     * 名字
     */
    private String name;
    /**
     * 编码
     */
    private String code;
    /**
     * 收费类型
     */
    private int chargingType;
    /**
     * 课程集数
     */
    private Object episodesNum;
    /**
     * 原价，单价
     */
    private int originalPrice;
    /**
     * 课程描述
     */
    private String curriculumDesc;
    /**
     * 优惠价，单价
     */
    private int discountPrice;
    /**
     * 资源类型
     */
    private int resourcesType;
    /**
     * 视频类型id
     */
    private int videoTypeId;
    /**
     * 作者
     */
    private Object author;
    /**
     * 出版社
     */
    private Object publisher;
    /**
     * 图片JSON
     */
    private String imageJson;
    /**
     * 业务扩展数据
     */
    private String expandJson;
    /**
     * 是否已经收藏
     */
    private int isCollection;
    /**
     * 开课时间
     */
    private String openTime;

    /**
     * @类名： RecordMgtEntityBean
     */
    private RecordMgtEntityBean recordMgtEntity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * channelId and productId are typed Object, as are episodesNum, author and publisher further
     * down, so their runtime type depends on what was set. Cast them only after an instanceof
     * check.
     */
    public Object getChannelId() {
        return channelId;
    }

    public void setChannelId(Object channelId) {
        this.channelId = channelId;
    }

    public Object getProductId() {
        return productId;
    }

    public void setProductId(Object productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * chargingType, resourcesType and videoTypeId are raw ints with no range check here. 0 is also
     * the value when nothing was set, so an unset field cannot be told apart from a real 0.
     */
    public int getChargingType() {
        return chargingType;
    }

    public void setChargingType(int chargingType) {
        this.chargingType = chargingType;
    }

    public Object getEpisodesNum() {
        return episodesNum;
    }

    public void setEpisodesNum(Object episodesNum) {
        this.episodesNum = episodesNum;
    }

    /**
     * originalPrice and discountPrice are stored apart as ints. Nothing compares them or requires
     * the discount price to be the lower one.
     */
    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCurriculumDesc() {
        return curriculumDesc;
    }

    public void setCurriculumDesc(String curriculumDesc) {
        this.curriculumDesc = curriculumDesc;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getResourcesType() {
        return resourcesType;
    }

    public void setResourcesType(int resourcesType) {
        this.resourcesType = resourcesType;
    }

    public int getVideoTypeId() {
        return videoTypeId;
    }

    public void setVideoTypeId(int videoTypeId) {
        this.videoTypeId = videoTypeId;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public Object getPublisher() {
        return publisher;
    }

    public void setPublisher(Object publisher) {
        this.publisher = publisher;
    }

    public String getImageJson() {
        return imageJson;
    }

    public void setImageJson(String imageJson) {
        this.imageJson = imageJson;
    }

    /**
     * expandJson and imageJson are kept as raw strings. No parsing happens in this class, so
     * malformed content only shows up where a caller parses it.
     */
    public String getExpandJson() {
        return expandJson;
    }

    public void setExpandJson(String expandJson) {
        this.expandJson = expandJson;
    }

    /**
     * isCollection is an int rather than a boolean, so any int value is accepted. The class does
     * not restrict it to 0 and 1.
     */
    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * The course keeps its own openTime string, separate from the openTime inside recordMgtEntity.
     * Setting one does not update the other.
     */
    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    /**
     * Returns the nested object itself, which is null until setRecordMgtEntity is called. Callers
     * must check for null before reading playback fields.
     */
    public RecordMgtEntityBean getRecordMgtEntity() {
        return recordMgtEntity;
    }

    public void setRecordMgtEntity(RecordMgtEntityBean recordMgtEntity) {
        this.recordMgtEntity = recordMgtEntity;
    }

    /**
     * Recorded-video details for the course: video id, playback address, video name, opening time
     * and last viewing time, all behind plain accessors.
     */
    public static class RecordMgtEntityBean {
        /**
         * id
         */
        private String id;
        /**
         * 视频ID
         */
        private String videoId;
        /**
         * 视频回放地址
         */
        private String playbackAddress;
        /**
         * 视频名字
         */
        private String videoName;
        /**
         * 开课时间
         */
        private String openTime;
        /**
         * 最新查看时间
         */
        private Object lookTime;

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

        public String getPlaybackAddress() {
            return playbackAddress;
        }

        public void setPlaybackAddress(String playbackAddress) {
            this.playbackAddress = playbackAddress;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        /**
         * lookTime is typed Object, unlike the string fields beside it, so it may be null or any
         * type a caller stored.
         */
        public Object getLookTime() {
            return lookTime;
        }

        public void setLookTime(Object lookTime) {
            this.lookTime = lookTime;
        }
    }
}
