/*
 * Declares the Google login entry point, which returns Unit on success or a LoginWithGoogleError
 * on failure.
 */
package com.evnobex.journeys.auth.usecase.loginWithGoogle

import com.evnobex.foundation.common.DomainCommon

interface LoginWithGoogleUseCase {
    suspend operator fun invoke(
        accountId: String,
        token: String,
    ): DomainCommon.Result<Unit, LoginWithGoogleError>
}
