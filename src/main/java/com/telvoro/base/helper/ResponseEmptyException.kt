/*
 * Thrown with no message to stop the flow after a failed response.
 */
package com.telvoro.base.helper

class ResponseEmptyException : Exception(), IResponseException
