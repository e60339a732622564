/*
 * QR text and its expiration value, parsed by a Moshi-generated adapter.
 */
package com.evnobex.foundation.api.app

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetNewDeviceQrResponseDto(
    val qr: String,
    val expiration: Long
)
