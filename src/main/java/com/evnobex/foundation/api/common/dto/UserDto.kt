/*
 * A user's id, email and name, read and written through Moshi.
 */
package com.evnobex.foundation.api.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(
    val id: Long,
    val email: String,
    val name: String,
)
