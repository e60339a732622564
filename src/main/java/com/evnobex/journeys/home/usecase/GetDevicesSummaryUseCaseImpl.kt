/*
 * Keeps device summaries in the local database and updates them from the API. observe only reads
 * the DAO stream and maps rows to models. refresh fetches and then replaces the stored rows, so
 * observers see fresh data only through the database.
 */
package com.evnobex.journeys.home.usecase

import com.evnobex.foundation.api.app.ApiClient
import com.evnobex.foundation.common.DomainCommon
import com.evnobex.foundation.db.DeviceDao
import com.evnobex.journeys.devices.mappers.toModel
import com.evnobex.journeys.devices.mappers.toRow
import com.evnobex.journeys.devices.model.DeviceSummary
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetDevicesSummaryUseCaseImpl(
    private val deviceDao: DeviceDao,
    private val apiClient: ApiClient,
) : GetDevicesSummaryUseCase {

    override fun observe(): Flow<List<DeviceSummary>> = flow {
        deviceDao.observeAll().collect { rows ->
            emit(rows.map { it.toModel() })
        }
    }

    override suspend fun refresh(): DomainCommon.Result<Unit, RefreshSummaryError> {
        val fresh = try {
            apiClient.getDevicesSummary()
        } catch (e: IOException) {
            // Must stay ahead of the Exception catch so that IO failures map to NO_INTERNET and
            // all other failures map to UNKNOWN.
            return DomainCommon.Result.Failure(RefreshSummaryError.NO_INTERNET, e)
        } catch (e: Exception) {
            return DomainCommon.Result.Failure(RefreshSummaryError.UNKNOWN, e)
        }
        // Reached only after a successful fetch, so a failed request leaves stored rows untouched.
        // Exceptions from replace are not caught here.
        deviceDao.replace(fresh.map { it.toRow() })
        return DomainCommon.Result.Success(Unit)
    }
}
