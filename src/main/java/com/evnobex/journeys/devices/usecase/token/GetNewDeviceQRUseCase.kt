/*
 * Requests a new pairing QR and returns either the payload or a typed failure.
 */
package com.evnobex.journeys.devices.usecase.token

import com.evnobex.foundation.common.DomainCommon

interface GetNewDeviceQRUseCase {
    suspend operator fun invoke(): DomainCommon.Result<DeviceQr, GetNewDeviceQRError>
}
