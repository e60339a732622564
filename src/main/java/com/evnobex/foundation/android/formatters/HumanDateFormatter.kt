/*
 * Contract for turning a Date into text for display.
 */
package com.evnobex.foundation.android.formatters

import java.util.Date

interface HumanDateFormatter {
    fun format(date: Date): String
}
