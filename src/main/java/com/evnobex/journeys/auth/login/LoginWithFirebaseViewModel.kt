/*
 * Drives Google sign-in through three flows: uiState for loading, navigationState for moving to
 * home, and alertState for error alerts. The screen passes in the Google credential result. A
 * successful result runs the use case in viewModelScope with the credential id and token, and the
 * outcome sets either navigation or an alert. The screen calls errorConsumed after showing an
 * alert.
 */
package com.evnobex.journeys.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.identity.SignInCredential
import com.evnobex.foundation.common.DomainCommon
import com.evnobex.journeys.auth.usecase.loginWithGoogle.LoginWithGoogleError
import com.evnobex.journeys.auth.usecase.loginWithGoogle.LoginWithGoogleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginWithFirebaseViewModel @Inject constructor(
    private val loginUseCase: LoginWithGoogleUseCase,
) : ViewModel() {
    data class UIState(
        val loading: Boolean = false
    )

    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    enum class NavigationState {
        IDLE,
        GO_TO_HOME
    }
    private val _navigationState = MutableStateFlow(NavigationState.IDLE)
    val navigationState: StateFlow<NavigationState> = _navigationState.asStateFlow()

    enum class AlertState {
        IDLE,
        UNKNOWN,
        NO_INTERNET
    }
    private val _alertState = MutableStateFlow(AlertState.IDLE)
    val alertState: StateFlow<AlertState> = _alertState.asStateFlow()

    fun onGoogleSignInFails(e: Throwable) {
        _uiState.value = UIState(loading = false)
        _alertState.value = AlertState.UNKNOWN
    }

    fun onGoogleSignInCompleted(result: kotlin.Result<SignInCredential>) {
        // A failed Result returns here with no state change, so no alert is raised and loading
        // stays as it was.
        val credential = result.getOrNull() ?: return
        _uiState.value = UIState(loading = true)

        viewModelScope.launch {
            // A null ID token is sent as an empty string instead of ending the login.
            when (val result = loginUseCase.invoke(credential.id, credential.googleIdToken.orEmpty())) {
                is DomainCommon.Result.Failure -> handleLoginFailure(result.cause)
                is DomainCommon.Result.Success -> handleLoginSuccess()
            }
        }
    }


    /**
     * This also clears loading, because a failed login sets an alert but leaves loading true.
     */
    fun errorConsumed() {
        _alertState.value = AlertState.IDLE
        _uiState.value = UIState(loading = false)
    }

    private fun handleLoginFailure(error: LoginWithGoogleError) {
        // SUSPENDED_USER falls under the generic UNKNOWN alert, and only NO_INTERNET gets its own
        // alert.
        _alertState.value = when (error) {
            LoginWithGoogleError.UNKNOWN, LoginWithGoogleError.SUSPENDED_USER -> AlertState.UNKNOWN
            LoginWithGoogleError.NO_INTERNET -> AlertState.NO_INTERNET
        }
    }

    private fun handleLoginSuccess() {
        // Loading is not reset here, so uiState still reports loading after a successful login.
        _navigationState.value = NavigationState.GO_TO_HOME
    }
}
