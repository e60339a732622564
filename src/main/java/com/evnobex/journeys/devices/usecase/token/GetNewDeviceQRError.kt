/*
 * Why a QR fetch failed: NO_INTERNET for I/O errors and UNKNOWN for everything else.
 */
package com.evnobex.journeys.devices.usecase.token

enum class GetNewDeviceQRError {
    UNKNOWN,
    NO_INTERNET
}
