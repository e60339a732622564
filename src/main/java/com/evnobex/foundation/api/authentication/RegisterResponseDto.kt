/*
 * Registration result carrying a numeric id with email, name and password.
 */
package com.evnobex.foundation.api.authentication

data class RegisterResponseDto(
    val id: Long,
    val email: String,
    val name: String,
    val password: String,
)
