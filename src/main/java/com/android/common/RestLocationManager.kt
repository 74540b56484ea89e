package com.android.common

import app.base.GeoLocation
import retrofit2.http.GET

interface RestLocationManager {
    // ip-api locates the caller by its address
    @GET("json")
    suspend fun getLocation(): GeoLocation
}
