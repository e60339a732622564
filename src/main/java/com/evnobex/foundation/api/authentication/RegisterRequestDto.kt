/*
 * Body for creating an account from email, name and password.
 */
package com.evnobex.foundation.api.authentication

data class RegisterRequestDto(
    val email: String,
    val name: String,
    val password: String,
)
