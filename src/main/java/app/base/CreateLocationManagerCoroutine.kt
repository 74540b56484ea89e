/*
 * Builds a Retrofit implementation of RestLocationManager against a fixed base URL, reusing the
 * OkHttp client from PushesRestService and parsing responses with Gson.
 */
package app.base

import com.android.common.PushesRestService
import com.android.common.RestLocationManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

suspend fun createLocationManagerCoroutine(): RestLocationManager {
    return Retrofit.Builder()
        .baseUrl("http://ip-api.com/")
        .client(
            PushesRestService.createOkHttpClient()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(RestLocationManager::class.java)
}
