/*
 * Logs the user out by clearing the session through SessionManager and then deleting every stored
 * device row through DeviceDao.
 */
package com.evnobex.journeys.profile.usecase

import com.evnobex.foundation.db.DeviceDao
import com.evnobex.foundation.session.SessionManager

class LogOutUseCaseImpl(
    private val deviceDao: DeviceDao,
    private val sessionManager: SessionManager,
) : LogOutUseCase {

    override suspend operator fun invoke() {
        sessionManager.clearSession()
        deviceDao.deleteAll()
    }
}
