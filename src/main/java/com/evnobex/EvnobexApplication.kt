/*
 * Marks the application class as Hilt's root, where the app-wide dependency container is
 * generated.
 */
package com.evnobex

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class EvnobexApplication : Hilt_EvnobexApplication() {
}
