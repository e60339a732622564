/*
 * Token refresh endpoint, returning a Call so the authenticator can run it blocking with execute.
 */
package com.evnobex.foundation.api.common.authenticators

import com.evnobex.foundation.api.authentication.LoginResponseDto
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface SessionClient {
    @POST("jwt/refresh")
    fun refresh(
        @Header("Authorization") refreshToken: String,
    ): Call<LoginResponseDto>
}
