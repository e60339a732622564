package com.evnobex.foundation.android.info

/**
 * Returns fixed values, version code 1 and name "1.0".
 */
class AppInformationManagerImpl : AppInformationManager {

    override val versionCode: Int
        get() = 1

    override val versionName: String
        get() = "1.0"
}
