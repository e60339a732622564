/*
 * Signs a user in with a Google ID token and, on success, stores the returned user and tokens in
 * the session manager. The request is sent on the IO dispatcher. Thrown exceptions, an error field
 * in the response or a missing result all become a Failure, so the session is written only when
 * every check passes.
 */
package com.evnobex.journeys.auth.usecase.loginWithGoogle

import android.util.Log
import com.evnobex.foundation.api.authentication.AuthenticationClient
import com.evnobex.foundation.api.authentication.LoginResponseDto
import com.evnobex.foundation.api.authentication.LoginWithGoogleRequestDto
import com.evnobex.foundation.common.DomainCommon
import com.evnobex.foundation.session.SessionManager
import com.evnobex.foundation.session.UserInformation
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginWithGoogleUseCaseImpl(
    private val sessionManager: SessionManager,
    private val authenticationClient: AuthenticationClient,
) :
    LoginWithGoogleUseCase {
    override suspend fun invoke(
        accountId: String,
        token: String,
    ): DomainCommon.Result<Unit, LoginWithGoogleError> {
        // The account id and token are passed through unchanged; nothing checks them here.
        val request =
            LoginWithGoogleRequestDto(
                accountId = accountId,
                googleIdToken = token,
            )

        val response = try {
            // The network call runs on Dispatchers.IO. An IOException maps to NO_INTERNET,
            // cancellation propagates, and any other Exception maps to UNKNOWN.
            withContext(Dispatchers.IO) {
                authenticationClient.loginWithGoogle(request)
            }
        } catch (ex: IOException) {
            return DomainCommon.Result.Failure(LoginWithGoogleError.NO_INTERNET, ex)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Log.e("RegisterUseCaseImpl", "Exception", ex)
            return DomainCommon.Result.Failure(LoginWithGoogleError.UNKNOWN, ex)
        }

        // The error field is checked before result, so a response carrying both still fails, and
        // no cause is attached to this Failure.
        if (response.error != null) {
            return DomainCommon.Result.Failure(LoginWithGoogleError.UNKNOWN)
        }

        // A response with neither an error nor a result also fails as UNKNOWN.
        val result = response.result
            ?: return DomainCommon.Result.Failure(LoginWithGoogleError.UNKNOWN)

        val userInformation = result.toUserInformation()
        // Runs only after all the failure exits above, so a failed login never reaches setSession.
        sessionManager.setSession(userInformation, result.accessToken, result.refreshToken)

        return DomainCommon.Result.Success(Unit)
    }

    /**
     * Copies the DTO's user fields; the tokens are stored separately.
     */
    private fun LoginResponseDto.toUserInformation() = UserInformation(
        id = user.id,
        email = user.email,
        name = user.name
    )

}
