/*
 * Exposes device summaries as an ongoing stream, plus a refresh that reports success or a typed
 * error.
 */
package com.evnobex.journeys.home.usecase

import com.evnobex.foundation.common.DomainCommon
import com.evnobex.journeys.devices.model.DeviceSummary
import kotlinx.coroutines.flow.Flow

interface GetDevicesSummaryUseCase {
    fun observe(): Flow<List<DeviceSummary>>

    suspend fun refresh(): DomainCommon.Result<Unit, RefreshSummaryError>
}
