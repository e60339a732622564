/*
 * Removes the account on the server through ApiClient and turns any thrown exception into a
 * RemoveAccountError failure. The session and stored devices are cleared only when that call
 * returns normally, so a failed request leaves local data in place.
 */
package com.evnobex.journeys.profile.usecase

import com.evnobex.foundation.api.app.ApiClient
import com.evnobex.foundation.common.DomainCommon
import com.evnobex.foundation.db.DeviceDao
import com.evnobex.foundation.session.SessionManager

import java.io.IOException

class RemoveAccountUseCaseImpl(
    private val apiClient: ApiClient,
    private val deviceDao: DeviceDao,
    private val sessionManager: SessionManager,
) : RemoveAccountUseCase {

    override suspend operator fun invoke(): DomainCommon.Result<Unit, RemoveAccountError> {
        try {
            apiClient.removeAccount()
        } catch (ex: IOException) {
            // IOException is caught before the general Exception handler, so network errors map to
            // NO_INTERNET rather than UNKNOWN.
            return DomainCommon.Result.Failure(RemoveAccountError.NO_INTERNET, ex)
        } catch (ex: Exception) {
            return DomainCommon.Result.Failure(RemoveAccountError.UNKNOWN, ex)
        }
        // Clear local data only once the account is removed remotely
        sessionManager.clearSession()
        deviceDao.deleteAll()
        return DomainCommon.Result.Success(Unit)
    }
}
