/*
 * Retrofit calls for authentication: Google sign-in and registration post JSON bodies and get an
 * ActionResponseDto typed with the result DTO and ErrorResponseDto.
 */
package com.evnobex.foundation.api.authentication

import com.evnobex.foundation.api.common.dto.ActionResponseDto
import com.evnobex.foundation.api.common.dto.ErrorResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthenticationClient {

    @POST("login/google")
    suspend fun loginWithGoogle (
        @Body body: LoginWithGoogleRequestDto,
    ): ActionResponseDto<LoginResponseDto, ErrorResponseDto>

    @POST("register")
    suspend fun register(
        @Body body: RegisterRequestDto,
    ): ActionResponseDto<RegisterResponseDto, ErrorResponseDto>

    /**
     * Credential login sends only the Authorization header value as given and returns
     * LoginResponseDto directly, so an error status throws instead of yielding an error DTO.
     */
    @GET("login/credentials")
    suspend fun login(
        @Header("Authorization") token: String,
    ): LoginResponseDto
}
