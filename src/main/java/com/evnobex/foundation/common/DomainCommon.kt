package com.evnobex.foundation.common

/**
 * Types shared by the use cases and view models of every journey.
 */
object DomainCommon {
    /**
     * Outcome of a use case: a value of type T, or a cause of type E with the exception behind it.
     */
    sealed class Result<out T, out E> {
        data class Success<out T>(val value: T) : Result<T, Nothing>()

        data class Failure<out E>(val cause: E, val exception: Throwable? = null) : Result<Nothing, E>()
    }
}
