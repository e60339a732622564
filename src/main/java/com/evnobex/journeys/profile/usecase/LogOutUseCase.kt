/*
 * Contract for a suspending logout action that is called like a function.
 */
package com.evnobex.journeys.profile.usecase

interface LogOutUseCase {
    suspend operator fun invoke()
}
