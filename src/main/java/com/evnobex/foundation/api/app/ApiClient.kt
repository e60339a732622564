/*
 * Retrofit endpoints for account removal, device summaries, new-device QR and notification search,
 * resolved against the base URL of the Retrofit that creates this interface.
 */
package com.evnobex.foundation.api.app

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiClient {

    @DELETE("users")
    suspend fun removeAccount()

    @GET("devices/summary")
    suspend fun getDevicesSummary(): List<DeviceDto>

    @GET("devices/qr")
    suspend fun getNewDeviceQr(): GetNewDeviceQrResponseDto

    @GET("notifications")
    suspend fun searchNotifications(
        @Query("device_id") deviceId: Long,
        @Query("size") size: Int,
        @Query("top_id") topId: Long?,
        @Query("query") query: String
    ): List<NotificationDto>
}
