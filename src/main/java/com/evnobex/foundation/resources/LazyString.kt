package com.evnobex.foundation.resources

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
class LazyString(
    @StringRes
    private val id: Int,
    private val args: Array<Any>? = null,
) {
    /**
     * A null argument is ignored by strings without placeholders, but a %s would print "null".
     */
    @Keep
    fun get(context: Context): String {
        // Without args a single null format argument is passed
        return context.getString(id, *(args ?: arrayOf<Any?>(null)))
    }
}
