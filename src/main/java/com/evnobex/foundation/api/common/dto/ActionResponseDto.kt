package com.evnobex.foundation.api.common.dto

/**
 * Body of an action's reply: result when it succeeded, error when it did not.
 */
data class ActionResponseDto<R, E>(
    val result: R?,
    val error: E?,
)
