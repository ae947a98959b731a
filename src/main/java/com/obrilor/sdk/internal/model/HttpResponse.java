/*
 * Mutable holder for an HTTP status code and the response body text.
 */
package com.obrilor.sdk.internal.model;

public class HttpResponse {
    public int code;
    public String body;
}
