/*
 * Pairs a child's age with an age-band label, an Android drawable selector and a card mode. Static
 * lookups turn an age or a card mode into related values through fixed switch tables. Each lookup
 * stands alone, and none of them reads the list built by getAges.
 */
package com.mitario.wsplanet.entity;

import com.mitario.wsplanet.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 名称： CardAgeEntity
 */

public class CardAgeEntity {

    /**
     * 岁数
     */
    private int age;
    /**
     * 年龄段
     */
    private String ageStage;
    /**
     * 年龄段图片
     */
    private int ageImg;
    /**
     * 课卡模式
     */
    private int cardMode;

    public CardAgeEntity(int age, String ageStage, int ageImg, int cardMode) {
        this.age = age;
        this.ageStage = ageStage;
        this.ageImg = ageImg;
        this.cardMode = cardMode;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAgeStage() {
        return ageStage;
    }

    public void setAgeStage(String ageStage) {
        this.ageStage = ageStage;
    }

    public int getAgeImg() {
        return ageImg;
    }

    public void setAgeImg(int ageImg) {
        this.ageImg = ageImg;
    }

    public int getCardMode() {
        return cardMode;
    }

    public void setCardMode(int cardMode) {
        this.cardMode = cardMode;
    }

    /**
     * Builds four new entries for ages 4 to 7 on every call. Ages 4 and 5 get card mode 2, and
     * ages 6 and 7 get card mode 3.
     */
    public static List<CardAgeEntity> getAges() {
        CardAgeEntity[] ages = new CardAgeEntity[]{
                new CardAgeEntity(4, "4-5岁", R.drawable.selector_card_four_to_five, 2),
                new CardAgeEntity(5, "5-6岁", R.drawable.selector_card_five_to_six, 2),
                new CardAgeEntity(6, "6-7岁", R.drawable.selector_card_six_to_seven, 3),
                new CardAgeEntity(7, "7-8岁", R.drawable.selector_card_seven_to_eight, 3)
        };
        // Arrays.asList gives a fixed-size view of the array, so copying it into an ArrayList lets
        // callers add or remove entries without an UnsupportedOperationException.
        return new ArrayList<>(Arrays.asList(ages));
    }

    /**
     * Maps ages 3 to 7 to a label running from the age to the age plus one, so 5 gives "5-6岁". Any
     * other age returns an empty string.
     */
    public static String getAgeGroup(int age) {
        switch (age) {
            case 3:
                return "3-4岁";
            case 4:
                return "4-5岁";
            case 5:
                return "5-6岁";
            case 6:
                return "6-7岁";
            case 7:
                return "7-8岁";
            default:
                return "";
        }
    }

    /**
     * Ages 4, 6 and 7 each have their own grade id. Age 5 and every unlisted age, negatives
     * included, fall to the default id.
     */
    public static String getGradeIdByAge(int age) {
        String gradeId;
        switch (age) {
            case 4:
                gradeId = "1623966662719967234";
                break;
            case 6:
                gradeId = "1623967092501909505";
                break;
            case 7:
                gradeId = "1623967152178466817";
                break;
            default:
                gradeId = "1623963219380932609";
        }
        return gradeId;
    }

    /**
     * For ages 4 to 7 the result is the age minus 2, so 6 gives 4. Every other age gives 1.
     */
    public static int ageIndex(int age) {
        int index;
        switch (age) {
            case 6:
                index = 4;
                break;
            case 5:
                index = 3;
                break;
            case 7:
                index = 5;
                break;
            case 4:
                index = 2;
                break;
            default:
                index = 1;
        }
        return index;
    }

    /**
     * Looks up an age from a card mode: 3 gives 7, 2 gives 6, 1 gives 5, and anything else gives
     * 4.
     */
    public static int getAge(int cardMode) {
        int age;
        switch (cardMode) {
            case 3:
                age = 7;
                break;
            case 2:
                age = 6;
                break;
            case 1:
                age = 5;
                break;
            default:
                age = 4;
        }
        return age;
    }

    /**
     * Ages 4 to 7 give the age minus 3, so 7 gives 4. Any other age, 3 included, gives 0.
     */
    public static int getAgePosition(int age) {
        int index;
        switch (age) {
            case 7:
                index = 4;
                break;
            case 6:
                index = 3;
                break;
            case 5:
                index = 2;
                break;
            case 4:
                index = 1;
                break;
            default:
                index = 0;
        }
        return index;
    }

    /**
     * Ages 6 and 7 give mode 3, and age 3 gives mode 1. All other ages, 4 and 5 included, give
     * mode 2.
     */
    public static int getCardMode(int age) {
        int cardMode;
        switch (age) {
            case 6:
            case 7:
                cardMode = 3;
                break;
            case 3:
                cardMode = 1;
                break;
            default:
                cardMode = 2;
        }
        return cardMode;
    }
}
