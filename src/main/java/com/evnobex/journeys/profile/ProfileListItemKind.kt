/*
 * Lists the eight values that a ProfileListItem's kind field can hold.
 */
package com.evnobex.journeys.profile

enum class ProfileListItemKind {
    EMAIL,
    HELP,
    SHARE,
    COMMENTS,
    VERSION,
    MORE,
    LOGOUT,
    REMOVE_ACCOUNT
}
