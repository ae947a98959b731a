/*
 * Pulls one named image URL out of a JSON cover string, returning an empty string when the cover
 * is null, lacks the key text, or fails to parse. The three fixed-key getters and getImage share
 * the same substring pre-check, parse and lookup.
 */
package com.telvoro.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe : 专业处理图片问题返回的json数据问题
 */
public class TelvoroImgJsonUtil {

    /**
     * 主图
     */
    public static String getMainImage(String cover) {
        try {
            // The contains test is a plain substring match on the raw text, so a key name
            // appearing only inside a value still passes here; json.get then throws JSONException
            // for the missing key, which lands in the catch and yields "".
            if (cover != null && cover.contains("mainImage")) {
                JSONObject json = new JSONObject(cover);
                return (String) json.get("mainImage");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 中图
     */
    public static String getLeftImage(String cover) {
        try {
            if (cover != null && cover.contains("leftImage")) {
                JSONObject json = new JSONObject(cover);
                return (String) json.get("leftImage");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 高清图
     */
    public static String getHDImage(String cover) {
        try {
            if (cover != null && cover.contains("HD")) {
                JSONObject json = new JSONObject(cover);
                return (String) json.get("HD");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 截取多种图规格
     */
    public static String getImage(String cover, String key) {
        try {
            if (cover != null && cover.contains(key)) {
                JSONObject json = new JSONObject(cover);
                return (String) json.get(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
