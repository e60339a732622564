/*
 * Requests a new device QR code and exposes the outcome as a StateFlow of UI states: Loading while
 * waiting, one error state per failure kind, or Idle holding the URL-encoded code.
 */
package com.evnobex.journeys.devices.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnobex.foundation.common.DomainCommon
import com.evnobex.journeys.devices.usecase.token.DeviceQr
import com.evnobex.journeys.devices.usecase.token.GetNewDeviceQRError
import com.evnobex.journeys.devices.usecase.token.GetNewDeviceQRUseCase
import java.net.URLEncoder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddDeviceViewModel @Inject constructor(
    private val getNewDeviceQrUseCase: GetNewDeviceQRUseCase
) : ViewModel() {

    sealed class UIState {
        data object Loading : UIState()

        data object NoInternet : UIState()
        data object UnknownError : UIState()

        data class Idle(val encodedQr: String) : UIState()
    }

    private val _uiState = MutableStateFlow<UIState>(UIState.Loading)
    val uiState = _uiState.asStateFlow()

    fun load() {
        // Each call resets the state to Loading and launches a new coroutine, so if load is called
        // twice, whichever request finishes last sets the state.
        _uiState.value = UIState.Loading

        viewModelScope.launch {
            val result = getNewDeviceQrUseCase()

            when (result) {
                is DomainCommon.Result.Failure -> handleFailure(result.cause)
                is DomainCommon.Result.Success -> handleSuccess(result.value)
            }
        }
    }

    private fun handleFailure(error: GetNewDeviceQRError) {
        // Because this when is used as an expression, it must cover every enum value, so a new
        // GetNewDeviceQRError case fails to compile until it is mapped here.
        _uiState.value = when (error) {
            GetNewDeviceQRError.UNKNOWN -> UIState.UnknownError
            GetNewDeviceQRError.NO_INTERNET -> UIState.NoInternet
        }
    }

    private fun handleSuccess(qrResult: DeviceQr) {

        // Encodes the code as form data, so "a b&c" becomes "a+b%26c" and can be placed in a URL.
        val encodedQr = URLEncoder.encode(qrResult.code, "UTF-8")

        _uiState.value = UIState.Idle(encodedQr)
    }
}
