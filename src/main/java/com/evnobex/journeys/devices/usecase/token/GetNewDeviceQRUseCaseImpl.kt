/*
 * Fetches a new pairing QR on the IO dispatcher and wraps the outcome in DomainCommon.Result, so
 * thrown exceptions reach callers as Failure values.
 */
package com.evnobex.journeys.devices.usecase.token

import com.evnobex.foundation.api.app.ApiClient
import com.evnobex.foundation.common.DomainCommon

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetNewDeviceQRUseCaseImpl(
    private val apiClient: ApiClient
) : GetNewDeviceQRUseCase {

    override suspend fun invoke(): DomainCommon.Result<DeviceQr, GetNewDeviceQRError> =
        try {
            val dto = withContext(Dispatchers.IO) { apiClient.getNewDeviceQr() }
            DomainCommon.Result.Success(DeviceQr(code = dto.qr, expiration = dto.expiration))
        } catch (e: IOException) {
            DomainCommon.Result.Failure(GetNewDeviceQRError.NO_INTERNET, e)
        } catch (e: Exception) {
            DomainCommon.Result.Failure(GetNewDeviceQRError.UNKNOWN, e)
        }
}
