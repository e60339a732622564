/*
 * Subscription states; each stringValue equals its constant's own name.
 */
package com.evnobex.foundation.api.app

enum class SubscriptionStatusDto(val stringValue: String) {
    FreeTrial("FreeTrial"),
    Active("Active"),
    Inactive("Inactive"),
}
