package com.evnobex.journeys.devices.usecase.device

import com.evnobex.journeys.devices.model.DeviceSummary

/**
 * Returns the device summary from the local device table.
 * Null when no row exists.
 */
interface GetDeviceSummaryUseCase {
    /**
     * Looks up one device row by [id]; a missing row gives null rather than an error.
     */
    suspend operator fun invoke(id: Long): DeviceSummary?
}
