/*
 * Login result holding the user plus access and refresh tokens, decoded by a Moshi-generated
 * adapter.
 */
package com.evnobex.foundation.api.authentication

import com.evnobex.foundation.api.common.dto.UserDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseDto(
    val user: UserDto,
    val accessToken: String,
    val refreshToken: String,
)
