/*
 * Holds the Hilt-injected authentication facade so composables can reach it through a view model.
 */
package com.evnobex.foundation.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FirebaseAuthenticationViewModel @Inject constructor(
    val firebaseClient: FirebaseAuthenticationFacade
) : ViewModel()
