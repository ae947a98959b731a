/*
 * Holds one price record for a product as a mutable bean, with a getter and setter for each field
 * and a nested list of per-option price rows. Nothing is computed or checked: each getter returns
 * exactly what the matching setter last stored, and int fields read 0 and reference fields read
 * null until set. Callers fill the object field by field and then read it back. The outer record
 * and each ProductPriceListBean are separate objects, linked only through the list reference.
 */
package com.mitario.wsplanet.entity;

import java.util.List;

/**
 * 价格表实体
 */

public class PriceListEntity {

    /**
     * Identifier of this price record. ProductPriceListBean has its own priceId field, but nothing
     * here links the two, so any match must be kept by whoever fills them.
     */
    private String id;
    private String channelId;
    /**
     * Typed Object, so it holds whatever value was assigned, whether a String, a number, a map or
     * null; readers must check the runtime type before casting.
     */
    private Object channelName;
    private String productId;
    private Object productName;
    /**
     * Stored as an int while the other three current prices are Strings, so comparing or adding
     * prices means converting the String ones first. An unset int reads as 0, not null, so a real
     * price of 0 cannot be told apart from a price that was never set.
     */
    private int continuousMonthlyPrice;
    private String monthlyPrice;
    private String packagePrice;
    private String annualPackagePrice;
    /**
     * The four Original fields mirror the four current-price fields above with the same types: int
     * for the continuous monthly one and String for the rest. No code here relates an original
     * value to its current one.
     */
    private int continuousMonthlyPriceOriginal;
    private String monthlyPriceOriginal;
    private String packagePriceOriginal;
    private String annualPackagePriceOriginal;
    /**
     * Raw text kept as given; nothing in this class parses it, so any structure inside must be
     * read by the caller.
     */
    private String imageJson;
    private String memberName;
    /**
     * memberCategory and memberCategoryStr are separate Object fields with no link in this class,
     * so setting one leaves the other unchanged.
     */
    private Object memberCategory;
    private Object firstBuyCoupon;
    /**
     * Plain int with no bound, 0 when never set. giveTime and giveStr beside it are stored on
     * their own and are not derived from it.
     */
    private int give;
    private Object giveTime;
    private String giveStr;
    private String updateId;
    /**
     * Timestamps are kept as Strings, with no format or ordering enforced by this class.
     */
    private String createTime;
    private String updateTime;
    /**
     * Int flag that reads 0 when never set; this class never filters on it, so readers decide how
     * to treat each value.
     */
    private int deleteTag;
    private Object memberCategoryStr;//会员类型
    /**
     * Int code that reads 0 when unset; nothing here ties it to videoUrl or to any other field.
     */
    private int useResType;//资源类型
    private String videoUrl;//视频URL

    /**
     * The setter stores the caller's list reference and the getter hands that same reference back.
     * Adding or removing rows through either side therefore changes what this entity holds, and
     * null stays null.
     */
    private List<ProductPriceListBean> productPriceList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Object getChannelName() {
        return channelName;
    }

    public void setChannelName(Object channelName) {
        this.channelName = channelName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public int getContinuousMonthlyPrice() {
        return continuousMonthlyPrice;
    }

    public void setContinuousMonthlyPrice(int continuousMonthlyPrice) {
        this.continuousMonthlyPrice = continuousMonthlyPrice;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public void setMonthlyPrice(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getAnnualPackagePrice() {
        return annualPackagePrice;
    }

    public void setAnnualPackagePrice(String annualPackagePrice) {
        this.annualPackagePrice = annualPackagePrice;
    }

    public int getContinuousMonthlyPriceOriginal() {
        return continuousMonthlyPriceOriginal;
    }

    public void setContinuousMonthlyPriceOriginal(int continuousMonthlyPriceOriginal) {
        this.continuousMonthlyPriceOriginal = continuousMonthlyPriceOriginal;
    }

    public String getMonthlyPriceOriginal() {
        return monthlyPriceOriginal;
    }

    public void setMonthlyPriceOriginal(String monthlyPriceOriginal) {
        this.monthlyPriceOriginal = monthlyPriceOriginal;
    }

    public String getPackagePriceOriginal() {
        return packagePriceOriginal;
    }

    public void setPackagePriceOriginal(String packagePriceOriginal) {
        this.packagePriceOriginal = packagePriceOriginal;
    }

    public String getAnnualPackagePriceOriginal() {
        return annualPackagePriceOriginal;
    }

    public void setAnnualPackagePriceOriginal(String annualPackagePriceOriginal) {
        this.annualPackagePriceOriginal = annualPackagePriceOriginal;
    }

    public String getImageJson() {
        return imageJson;
    }

    public void setImageJson(String imageJson) {
        this.imageJson = imageJson;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Object getMemberCategory() {
        return memberCategory;
    }

    public void setMemberCategory(Object memberCategory) {
        this.memberCategory = memberCategory;
    }

    public Object getFirstBuyCoupon() {
        return firstBuyCoupon;
    }

    public void setFirstBuyCoupon(Object firstBuyCoupon) {
        this.firstBuyCoupon = firstBuyCoupon;
    }

    public int getGive() {
        return give;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public Object getGiveTime() {
        return giveTime;
    }

    public void setGiveTime(Object giveTime) {
        this.giveTime = giveTime;
    }

    public String getGiveStr() {
        return giveStr;
    }

    public void setGiveStr(String giveStr) {
        this.giveStr = giveStr;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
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

    /**
     * Returns the stored list itself, not a copy, so callers must handle null when no list was
     * ever set.
     */
    public List<ProductPriceListBean> getProductPriceList() {
        return productPriceList;
    }

    public void setProductPriceList(List<ProductPriceListBean> productPriceList) {
        this.productPriceList = productPriceList;
    }


    public Object getMemberCategoryStr() {
        return memberCategoryStr;
    }

    public void setMemberCategoryStr(Object memberCategoryStr) {
        this.memberCategoryStr = memberCategoryStr;
    }

    public int getUseResType() {
        return useResType;
    }

    public void setUseResType(int useResType) {
        this.useResType = useResType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Static nested class, so rows can be created without an enclosing PriceListEntity instance.
     * Each row carries its own id, name, prices, durations and display order.
     */
    public static class ProductPriceListBean {

        private String id;
        /**
         * Holds a reference id as a String; this class does not check that it matches the
         * enclosing record's id.
         */
        private String priceId;
        private String priceListName;
        private String iosId;
        /**
         * Same int-versus-String split as the outer class: originalPrice is an int while
         * currentPrice is a String, so comparing 30 against "25" needs the String parsed first.
         */
        private int originalPrice;
        private String currentPrice;
        /**
         * A duration is split into an amount and an int unit code, and timeUnitStr holds a
         * separate text form. For example, lengthOfTime 3 and its unit code are stored apart, and
         * nothing here combines or validates them.
         */
        private int lengthOfTime;
        private int timeUnit;
        /**
         * Here giveTime is an int amount with its own unit code, unlike the outer class, where
         * giveTime is an Object. The two are unrelated fields.
         */
        private int giveTime;
        private int giveTimeUnit;
        private String imageJson;
        /**
         * Ordering key stored as given; this class does not sort the list, so any ordering by it
         * happens in the caller.
         */
        private int sort;
        private String updateId;
        private String createTime;
        private String updateTime;
        private int deleteTag;
        /**
         * Text forms of the unit codes, set independently of timeUnit and giveTimeUnit, so they
         * can disagree if only one side is updated.
         */
        private String timeUnitStr;//时长单位
        private String giveTimeUnitStr;//赠送时长单位


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public String getPriceListName() {
            return priceListName;
        }

        public void setPriceListName(String priceListName) {
            this.priceListName = priceListName;
        }

        public String getIosId() {
            return iosId;
        }

        public void setIosId(String iosId) {
            this.iosId = iosId;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public int getLengthOfTime() {
            return lengthOfTime;
        }

        public void setLengthOfTime(int lengthOfTime) {
            this.lengthOfTime = lengthOfTime;
        }

        public int getTimeUnit() {
            return timeUnit;
        }

        public void setTimeUnit(int timeUnit) {
            this.timeUnit = timeUnit;
        }

        public int getGiveTime() {
            return giveTime;
        }

        public void setGiveTime(int giveTime) {
            this.giveTime = giveTime;
        }

        public int getGiveTimeUnit() {
            return giveTimeUnit;
        }

        public void setGiveTimeUnit(int giveTimeUnit) {
            this.giveTimeUnit = giveTimeUnit;
        }

        public String getImageJson() {
            return imageJson;
        }

        public void setImageJson(String imageJson) {
            this.imageJson = imageJson;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getUpdateId() {
            return updateId;
        }

        public void setUpdateId(String updateId) {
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

        public String getTimeUnitStr() {
            return timeUnitStr;
        }

        public void setTimeUnitStr(String timeUnitStr) {
            this.timeUnitStr = timeUnitStr;
        }

        public String getGiveTimeUnitStr() {
            return giveTimeUnitStr;
        }

        public void setGiveTimeUnitStr(String giveTimeUnitStr) {
            this.giveTimeUnitStr = giveTimeUnitStr;
        }
    }
}
