/*
 * Moshi-decoded session payload with the user and new access and refresh tokens, the same fields
 * as LoginResponseDto.
 */
package com.evnobex.foundation.api.common.authenticators

import com.evnobex.foundation.api.common.dto.UserDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshSessionResponseDto(
    val user: UserDto,
    val accessToken: String,
    val refreshToken: String,
)
