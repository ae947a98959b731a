/*
 * Marker interface that tags exceptions coming from response handling.
 */
package com.telvoro.base.helper

interface IResponseException
