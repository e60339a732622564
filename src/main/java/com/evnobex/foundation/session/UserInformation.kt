/*
 * Immutable user snapshot that SessionManagerImpl rebuilds from stored preferences.
 */
package com.evnobex.foundation.session

data class UserInformation(
    val id: Long,
    val email: String,
    val name: String,
)
