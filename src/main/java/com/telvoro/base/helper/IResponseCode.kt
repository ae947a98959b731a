/*
 * Describes a response status as a numeric code plus message text.
 */
package com.telvoro.base.helper

interface IResponseCode {
    val message: String
    val code: Int
}
