/*
 * Immutable entry pairing an Int label and kind with optional value, icon and critical flag.
 */
package com.evnobex.journeys.profile

data class ProfileListItem(
    val label: Int,
    val value: String? = null,
    val icon: Int? = null,
    val kind: ProfileListItemKind,
    val critical: Boolean = false
)
