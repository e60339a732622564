package com.evnobex.foundation.android.info

/**
 * Exposes the app's version code and version name.
 */
interface AppInformationManager {
    val versionCode: Int
    val versionName: String
}
