package com.evnobex.journeys.devices.usecase.token

/**
 * QR payload: the pairing [code] together with its [expiration].
 */
data class DeviceQr(
    val code: String,
    val expiration: Long
)
