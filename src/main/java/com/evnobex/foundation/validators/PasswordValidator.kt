/*
 * Boolean password check based on character count.
 */
package com.evnobex.foundation.validators

object PasswordValidator {
    private val minSize = 6
    private val minNumberCharacters = 1
    private val minUppercaseCharacters = 1
    private val minLowercaseCharacters = 1
    private val minSymbolCharacters = 0

    // Only the minimum length is enforced.
    fun isValid(password: String): Boolean {
        // Length counts UTF-16 units: "abc123" has 6 and passes, while "abc12" fails.
        return password.length >= minSize
    }
}
