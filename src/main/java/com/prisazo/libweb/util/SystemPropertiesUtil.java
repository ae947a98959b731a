/*
 * The class and its get(String) method are looked up reflectively on every call, and any failure
 * gives the empty string.
 */
package com.prisazo.libweb.util;

/**
 * 读取系统属性（android.os.SystemProperties 为隐藏接口，通过反射调用）
 */
public class SystemPropertiesUtil {

    public static String get(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
