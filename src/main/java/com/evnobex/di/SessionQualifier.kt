/*
 * Qualifier marking the session-only interceptor array and OkHttpClient bindings.
 */
package com.evnobex.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionQualifier
