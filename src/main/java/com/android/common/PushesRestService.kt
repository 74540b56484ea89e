/*
 * Defines a Retrofit client that posts a user log record and a push-click record as JSON, along
 * with helpers for running its calls as suspending functions. RestPushesManagerFactory builds the
 * interface on Dispatchers.Default with Moshi conversion and a new OkHttpClient. Each call returns
 * a Call that await turns into a suspending Response.
 */
package com.android.common

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.Locale

object PushesRestService {

    // Enqueues the call and suspends until it delivers a response or fails.
    suspend fun <T> await(call: Call<T>): Response<T> = suspendCancellableCoroutine { continuation ->
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The response is handed over only while the coroutine is still waiting, so a
                // response that arrives after cancellation is dropped. Any HTTP status, including
                // 404 or 500, arrives here as a normal Response, so callers must check
                // isSuccessful themselves.
                if (continuation.isActive) continuation.resume(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network and conversion errors arrive here, and await rethrows them at the
                // caller's suspension point.
                if (continuation.isActive) continuation.resumeWithException(t)
            }
        })
    }

    interface RestPushesManager {

        @POST("loguser")
        fun logUser(
            @Body data: PushLogPostData
        ): Call<PushResult>

        @POST("logPushClick")
        fun logPushClick(
            @Body data: PushClickPostData
        ): Call<PushResult>
    }


    class RestPushesManagerFactory(val baseUrl: String) {

        /**
         * Each call builds a new Retrofit and OkHttpClient. Retrofit requires baseUrl to end in
         * "/", or build throws IllegalArgumentException.
         */
        suspend fun createPushesManager(): RestPushesManager = withContext(Dispatchers.Default) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createOkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(RestPushesManager::class.java)
        }
    }

    @Keep
    data class PushLogPostData(
        @Json(name = "appBundle") val appBundle: String,
        @Json(name = "locale") val locale: String,
        @Json(name = "deviceToken") val deviceToken: String,
        @field:Json(name = "af_id") val appsFlyerId: String,
        @Json(name = "os") val os: String
    )

    @Keep
    data class PushClickPostData(
        @Json(name = "appBundle") val appBundle: String,
        @field:Json(name = "af_id") val appsFlyerId: String,
        @Json(name = "os") val os: String
    )

    @Keep
    data class PushResult(@Json(name = "status") val status: String)


    suspend fun createOkHttpClient(): OkHttpClient = withContext(Dispatchers.Default) {
        OkHttpClient.Builder().build()
    }

    suspend fun currentLocale(context: Context): Locale = withContext(Dispatchers.Default) {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above, the first entry of the locale list is used. If any step of the
            // chain is null, the result falls back to Locale.getDefault().
            context.resources?.configuration?.locales?.get(0)
        } else {
            @Suppress("DEPRECATION")
            context.resources?.configuration?.locale
        }) ?: Locale.getDefault()
    }
}
