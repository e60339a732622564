/*
 * Exposes the device list and the refresh status as read-only StateFlows, each backed by a private
 * mutable one. On creation it starts collecting the use case's observe() stream into the list for
 * the life of viewModelScope. refresh() separately asks the use case to reload and turns the
 * outcome into a RefreshState, so the list changes only through the observed stream.
 */
package com.evnobex.journeys.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnobex.foundation.common.DomainCommon
import com.evnobex.journeys.devices.model.DeviceSummary
import com.evnobex.journeys.home.usecase.GetDevicesSummaryUseCase
import com.evnobex.journeys.home.usecase.RefreshSummaryError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getSummaryUseCase: GetDevicesSummaryUseCase,

) : ViewModel() {

    private val _devices = MutableStateFlow<List<DeviceSummary>>(emptyList())
    val devices = _devices.asStateFlow()

    /**
     * Starts as Loading and changes only when refresh() runs, so it stays Loading until the first
     * refresh finishes.
     */
    private val _state = MutableStateFlow<RefreshState>(RefreshState.Loading)
    val state: StateFlow<RefreshState> = _state.asStateFlow()

    init {

        // catch logs the error and ends the stream, so after a failure the list keeps its last
        // value and gets no more updates.
        viewModelScope.launch {
            getSummaryUseCase.observe()
                .catch { Log.e(TAG, "Error observing device changes") }
                .collect { devices ->
                    _devices.value = devices
                }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _state.value = RefreshState.Loading

            val result = getSummaryUseCase.refresh()

            when (result) {
                is DomainCommon.Result.Success -> handleSuccess()
                is DomainCommon.Result.Failure -> handleFailure(result.cause)
            }
        }
    }

    private fun handleSuccess() {
        _state.value = RefreshState.Idle
    }

    private fun handleFailure(cause: RefreshSummaryError) {

        // The when has no else branch, so each RefreshSummaryError value needs its own branch
        // here.
        _state.value = when (cause) {
            RefreshSummaryError.NO_INTERNET -> RefreshState.NoInternet
            RefreshSummaryError.UNKNOWN -> RefreshState.Unknown
        }
    }

    sealed class RefreshState {

        data object Idle : RefreshState()
        data object Loading : RefreshState()
        data object Unknown : RefreshState()
        data object NoInternet : RefreshState()
    }

    companion object {
        const val TAG = "HomeViewModel"
    }
}
