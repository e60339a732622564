/*
 * Each constant's stringValue equals its name, so valueOf parses either form.
 */
package com.evnobex.journeys.devices.model

enum class SubscriptionStatus(val stringValue: String) {
    FreeTrial("FreeTrial"),
    Active("Active"),
    Inactive("Inactive")
}
