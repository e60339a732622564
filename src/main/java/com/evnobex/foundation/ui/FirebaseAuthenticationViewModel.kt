package com.evnobex.foundation.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Holds the facade so composables can reach it through hiltViewModel.
 */
class FirebaseAuthenticationViewModel @Inject constructor(
    val firebaseClient: FirebaseAuthenticationFacade
) : ViewModel()
