/*
 * Named date patterns; YYYYMMDD carries the year-month-day pattern.
 */
package com.galvovia.remotefree.menu

enum class TimeFormatEnum(val format: String) {
    YYYYMMDD("yyyy-MM-dd")
}
