/*
 * Formats a date with one of three resource-defined patterns, chosen by whether the date is today,
 * earlier this year, or in another year.
 */
package com.evnobex.foundation.android.formatters

import android.content.Context
import android.text.format.DateUtils
import com.evnobex.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ListItemHumanDateFormatter(context: Context) : HumanDateFormatter {

    /**
     * Patterns and the default locale are read once, when the instance is built, so later locale
     * changes are not reflected; SimpleDateFormat keeps mutable state, so use each instance from
     * one thread at a time.
     */
    private val todayFormatter = SimpleDateFormat(
        context.getString(R.string.common_today_date_format),
        Locale.getDefault()
    )

    private val thisYearFormatter = SimpleDateFormat(
        context.getString(R.string.common_this_year_date_format),
        Locale.getDefault()
    )

    private val otherYearFormatter = SimpleDateFormat(
        context.getString(R.string.common_other_year_date_format),
        Locale.getDefault()
    )

    override fun format(date: Date): String {
        return when {
            DateUtils.isToday(date.time) -> todayFormatter.format(date)

            // Date.year counts years since 1900 in the default time zone, so a non-today date in
            // the current calendar year lands here.
            date.year == Date().year -> thisYearFormatter.format(date)

            else -> otherYearFormatter.format(date)
        }
    }
}
