package com.evnobex.journeys.devices.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.evnobex.foundation.android.formatters.HumanDateFormatter
import com.evnobex.journeys.devices.model.DeviceSummary
import com.evnobex.journeys.devices.usecase.device.GetDeviceSummaryUseCase
import com.evnobex.journeys.devices.usecase.notifications.GetNotificationsUseCase
import com.evnobex.navigation.AppNavScreens
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
internal class DeviceDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getNotificationsUseCase: GetNotificationsUseCase,
    private val getDeviceSummaryUseCase: GetDeviceSummaryUseCase,
    private val dateFormatter: HumanDateFormatter,
) : ViewModel() {

    /**
     * Throws IllegalStateException at construction if the "id" argument is absent, so deviceId is
     * never null afterwards.
     */
    private val deviceId = checkNotNull(savedStateHandle.get<Long>(AppNavScreens.DeviceDetailsScreen.PARAM_ID))
    private var query = ""

    private val _device = MutableStateFlow<DeviceSummary?>(null)
    val device = _device.asStateFlow()

    /**
     * query is read once, here, so assigning it later does not change this stream. Mapping comes
     * before cachedIn, so the cached pages already hold UI models and collectors share them within
     * viewModelScope.
     */
    val notifications = getNotificationsUseCase.invoke(deviceId, query)
        .map { data ->
            data.map {
                NotificationUiModel(
                    id = it.id,
                    title = it.title,
                    message = it.message,
                    applicationName = it.applicationId,
                    isOngoing = it.isOngoing,
                    date = dateFormatter.format(it.date),
                    largeIconUrl = it.largeIconUrl
                )
            }
        }
        .cachedIn(viewModelScope)

    /**
     * device stays null until the first call finishes, and each call replaces the value.
     */
    fun refreshDevice() {
        viewModelScope.launch {
            _device.value = getDeviceSummaryUseCase.invoke(deviceId)
        }
    }
}
