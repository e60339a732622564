package com.evnobex.foundation.api.common.dto

/**
 * Why the server refused an action.
 */
data class ErrorResponseDto(
    val message: String,
)
