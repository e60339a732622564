/*
 * Failure reasons for removing an account: no network, or anything else.
 */
package com.evnobex.journeys.profile.usecase

enum class RemoveAccountError {
    NO_INTERNET,
    UNKNOWN
}
