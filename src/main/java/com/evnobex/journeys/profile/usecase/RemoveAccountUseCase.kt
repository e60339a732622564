/*
 * Contract for removing the account, which returns success or a RemoveAccountError failure.
 */
package com.evnobex.journeys.profile.usecase

import com.evnobex.foundation.common.DomainCommon

interface RemoveAccountUseCase {
    suspend operator fun invoke(): DomainCommon.Result<Unit, RemoveAccountError>
}
