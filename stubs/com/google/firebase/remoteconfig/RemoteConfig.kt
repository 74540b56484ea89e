/* Stand-in for Firebase Remote Config's Kotlin helpers (see FirebaseRemoteConfig). */
package com.google.firebase.remoteconfig

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
