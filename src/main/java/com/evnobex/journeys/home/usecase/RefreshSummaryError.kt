/*
 * Lists the failure reasons refresh reports: no connectivity, or anything else.
 */
package com.evnobex.journeys.home.usecase

enum class RefreshSummaryError { NO_INTERNET, UNKNOWN }
