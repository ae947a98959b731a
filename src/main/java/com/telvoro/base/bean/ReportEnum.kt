/*
 * Declares ReportEnum, an enum class that defines no constants.
 */
package com.telvoro.base.bean

enum class ReportEnum
