/*
 * Hilt view model that decides where the splash screen leads. refreshState launches a coroutine
 * that calls the facade's signOut and waits the given delay. It then sets GoToHome if
 * SessionManager has a current user, otherwise GoToAuthenticationJourney. isLoading stays true
 * until that choice is made.
 */
package com.evnobex.journeys.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnobex.foundation.session.SessionManager
import com.evnobex.foundation.ui.FirebaseAuthenticationFacade

import java.util.concurrent.TimeUnit

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val facade: FirebaseAuthenticationFacade,
) : ViewModel() {

    sealed class UIState {
        data object Idle : UIState()
        data object GoToHome : UIState()
        data object GoToAuthenticationJourney : UIState()
    }

    /**
     * One second, or 1000 ms, used when refreshState is called with no argument.
     */
    private val defaultDelay = TimeUnit.SECONDS.toMillis(1)
    private val _state = MutableStateFlow<UIState>(UIState.Idle)
    val state: StateFlow<UIState> = _state.asStateFlow()

    fun refreshState(delayInMillis: Long = defaultDelay) {
        viewModelScope.launch {
            facade.signOut()
            delay(delayInMillis)

            // then redirect depending on the stored session
            if (sessionManager.getCurrentUser() != null)
                _state.value = UIState.GoToHome
            else
                _state.value = UIState.GoToAuthenticationJourney
        }
    }

    /**
     * True until refreshState's coroutine sets a navigation state, and nothing in this class sets
     * Idle again after that.
     */
    fun isLoading() = _state.value == UIState.Idle
}
