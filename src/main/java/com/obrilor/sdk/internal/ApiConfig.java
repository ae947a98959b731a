/*
 * BASE_URL is read once, when the class initialises, so setting the property afterwards has no
 * effect.
 */
package com.obrilor.sdk.internal;

public final class ApiConfig {
    /** SDK 服务器地址；系统属性 obrilor.baseUrl 可指向别的服务器（例如本地测试服务器） */
    public static final String BASE_URL = System.getProperty("obrilor.baseUrl", "http://fmg.tv.vendor.example");
}
