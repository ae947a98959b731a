/*
 * Carries the status and text in fields; the base Exception message stays unset.
 */
package com.telvoro.base.helper

class ResponseException(val type: IResponseCode, val msg: String) : Exception(), IResponseException
