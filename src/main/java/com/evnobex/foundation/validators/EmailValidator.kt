/*
 * Checks whether a whole string matches Android's built-in email address pattern.
 */
package com.evnobex.foundation.validators

import android.util.Patterns

object EmailValidator {
    fun isValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
