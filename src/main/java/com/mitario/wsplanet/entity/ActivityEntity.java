/*
 * Holds one points-redemption activity as plain fields with getters and setters: its name and
 * cost, sign-in and usage-count settings, start and end times kept as strings, the user's own
 * balance, and a nested ActPrizeList type for each prize on offer. No method checks or derives
 * anything. Each getter returns what the matching setter last stored, or the Java default (null,
 * 0, false) if it was never set.
 */
package com.mitario.wsplanet.entity;

import java.util.List;

/**
 * @类名称： ActivityEntity
 */
public class ActivityEntity {

    /**
     * id
     */
    private String id;
    /**
     * 活动名称
     */
    private String actName;
    /**
     * 兑换积分
     */
    private int points;
    /**
     * 是否参与签到
     */
    private boolean isJoinSignIn;
    /**
     * 签到积分
     */
    private int pointsSignIn;
    /**
     * 是否设置次数
     */
    private boolean isLimitTimes;
    /**
     * 次数
     */
    private int numberOfTimes;
    /**
     * 是否每日重置
     */
    private boolean isResetDaily;
    /**
     * 单次抵扣积分
     */
    private int onceDeductedPoints;
    /**
     * 课程购买返现积分
     */
    private int curriculumPurchasePoints;
    /**
     * 活动开始时间
     */
    private String actBeginTime;
    /**
     * 活动结束时间
     */
    private String actEndTime;
    /**
     * 当前活动剩余次数
     */
    private Object remainingTimes;

    /**
     * 我的积分
     */
    private int myPoints;
    /**
     * 活动中的奖品列表
     */
    private List<ActPrizeList> actPrizeList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    /**
     * points, pointsSignIn, onceDeductedPoints, curriculumPurchasePoints and myPoints are separate
     * ints. Nothing here adds, subtracts or compares them, so any balance check against a prize
     * cost happens in calling code.
     */
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isIsJoinSignIn() {
        return isJoinSignIn;
    }

    public void setIsJoinSignIn(boolean isJoinSignIn) {
        this.isJoinSignIn = isJoinSignIn;
    }

    public int getPointsSignIn() {
        return pointsSignIn;
    }

    public void setPointsSignIn(int pointsSignIn) {
        this.pointsSignIn = pointsSignIn;
    }

    /**
     * isLimitTimes and numberOfTimes are stored apart and never checked against each other.
     * numberOfTimes keeps whatever value was set even while isLimitTimes is false.
     */
    public boolean isIsLimitTimes() {
        return isLimitTimes;
    }

    public void setIsLimitTimes(boolean isLimitTimes) {
        this.isLimitTimes = isLimitTimes;
    }

    public int getNumberOfTimes() {
        return numberOfTimes;
    }

    public void setNumberOfTimes(int numberOfTimes) {
        this.numberOfTimes = numberOfTimes;
    }

    public boolean isIsResetDaily() {
        return isResetDaily;
    }

    public void setIsResetDaily(boolean isResetDaily) {
        this.isResetDaily = isResetDaily;
    }

    public int getOnceDeductedPoints() {
        return onceDeductedPoints;
    }

    public void setOnceDeductedPoints(int onceDeductedPoints) {
        this.onceDeductedPoints = onceDeductedPoints;
    }

    public int getCurriculumPurchasePoints() {
        return curriculumPurchasePoints;
    }

    public void setCurriculumPurchasePoints(int curriculumPurchasePoints) {
        this.curriculumPurchasePoints = curriculumPurchasePoints;
    }

    /**
     * Begin and end times are plain strings with no parsing or ordering check, so a begin time
     * later than the end time is accepted as it is.
     */
    public String getActBeginTime() {
        return actBeginTime;
    }

    public void setActBeginTime(String actBeginTime) {
        this.actBeginTime = actBeginTime;
    }

    public String getActEndTime() {
        return actEndTime;
    }

    public void setActEndTime(String actEndTime) {
        this.actEndTime = actEndTime;
    }

    /**
     * remainingTimes is typed Object, so it may hold a number, a string or null depending on what
     * was set. Callers must test its runtime type before casting.
     */
    public Object getRemainingTimes() {
        return remainingTimes;
    }

    public void setRemainingTimes(Object remainingTimes) {
        this.remainingTimes = remainingTimes;
    }

    public int getMyPoints() {
        return myPoints;
    }

    public void setMyPoints(int myPoints) {
        this.myPoints = myPoints;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing prizes through it changes
     * this entity. It is null until setActPrizeList is called.
     */
    public List<ActPrizeList> getActPrizeList() {
        return actPrizeList;
    }

    public void setActPrizeList(List<ActPrizeList> actPrizeList) {
        this.actPrizeList = actPrizeList;
    }

    /**
     * One prize in the activity: name, level and description text, its points cost in
     * exchangePoints, stock counts and an image string. totalNum and remainingNum are independent
     * ints, and no code here keeps remainingNum between 0 and totalNum.
     */
    public static class ActPrizeList {
        /**
         * id
         */
        private String id;
        /**
         * 奖品名称
         */
        private String prizeName;
        /**
         * 奖项级别
         */
        private String prizeLevel;
        /**
         * 奖品描述
         */
        private String prizeDescription;
        /**
         * 兑换积分(整数)
         */
        private int exchangePoints;
        /**
         * 奖品库存
         */
        private int totalNum;
        /**
         * 剩余量
         */
        private int remainingNum;
        /**
         * 图片JSON
         */
        private String imageJson;

        /**
         * isCheck is read by no other member here. It starts false and changes only through
         * setCheck.
         */
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getPrizeLevel() {
            return prizeLevel;
        }

        public void setPrizeLevel(String prizeLevel) {
            this.prizeLevel = prizeLevel;
        }

        public String getPrizeDescription() {
            return prizeDescription;
        }

        public void setPrizeDescription(String prizeDescription) {
            this.prizeDescription = prizeDescription;
        }

        public int getExchangePoints() {
            return exchangePoints;
        }

        public void setExchangePoints(int exchangePoints) {
            this.exchangePoints = exchangePoints;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getRemainingNum() {
            return remainingNum;
        }

        public void setRemainingNum(int remainingNum) {
            this.remainingNum = remainingNum;
        }

        public String getImageJson() {
            return imageJson;
        }

        public void setImageJson(String imageJson) {
            this.imageJson = imageJson;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The parameter is named check, so the bare name isCheck reaches the field without a this
         * qualifier.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
