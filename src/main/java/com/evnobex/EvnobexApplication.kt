package com.evnobex

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class EvnobexApplication : Application() {
}
