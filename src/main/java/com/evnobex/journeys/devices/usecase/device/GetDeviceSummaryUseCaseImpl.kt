/*
 * Looks up a device row by id through the DAO and maps it to the domain summary, or returns null
 * when nothing matches.
 */
package com.evnobex.journeys.devices.usecase.device

import com.evnobex.foundation.db.DeviceDao
import com.evnobex.journeys.devices.mappers.toModel
import com.evnobex.journeys.devices.model.DeviceSummary

internal class GetDeviceSummaryUseCaseImpl(
    private val deviceDao: DeviceDao
) : GetDeviceSummaryUseCase {

    override suspend fun invoke(id: Long): DeviceSummary? =
        deviceDao.findById(id)?.toModel()
}
