package com.caishen.game

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.AttributeFlow
import app.base.AttributionTracker
import app.base.BaseActivity
import app.base.CacheExpirySetter
import app.base.DisabledCountryCodeCoroutine
import app.base.EmulatorCheck
import app.base.ForwardingListener
import app.base.NetworkConnectedCheck
import app.base.PushResultTask
import app.base.ResumeOnComplete
import app.base.ServiceHolder
import app.base.TrackGameEventTask
import app.base.logPushClickCoroutine
import app.base.showWebViewCoroutine
import app.nav.NavigateToGameJob
import com.facebook.applinks.AppLinkData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private typealias Block<T> = suspend CoroutineScope.() -> T

/** The launcher: opens the web screen or the game, as the push, the device, the country and the attribution decide. */
class SA : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated { route() }
    }

    private suspend fun route() {
        val push = withContext(Dispatchers.IO, PushResultTask(this, null) as Block<LaunchResult>)
        if (push !is LaunchResult.DisabledResult) {
            // The push server may be out of reach; the route goes on without the click log.
            try {
                logPushClickCoroutine()
            } catch (e: Exception) {
            }
        }
        when (push) {
            is LaunchResult.UrlPush -> return showWebViewCoroutine(Uri.parse(push.url))
            is LaunchResult.HardUrlPush -> return showWebViewCoroutine(Uri.parse(push.url))
            is LaunchResult.EmptyResult -> return navigateToGame()
            else -> Unit
        }

        val online = withContext(Dispatchers.IO, NetworkConnectedCheck(this, null) as Block<Boolean>)
        if (!online || withContext(Dispatchers.IO, EmulatorCheck(null) as Block<Boolean>)) return navigateToGame()

        val config = FirebaseRemoteConfig.getInstance()
        config.setConfigSettingsAsync(remoteConfigSettings(CacheExpirySetter.INSTANCE))
        val fetched = suspendCoroutine<FirebaseRemoteConfig?> {
            config.fetchAndActivate().addOnCompleteListener(ResumeOnComplete<Boolean>(config, it))
        }
        if (DisabledCountryCodeCoroutine(this, ServiceHolder(fetched)).run()) return navigateToGame()

        val attributes = AttributeFlow(AttributionTracker.attributesState).first()
        if (attributes.status is AttributionTracker.Status.Organic) return navigateToGame()
        val appLink = suspendCancellableCoroutine<AppLinkData?> {
            AppLinkData.fetchDeferredAppLinkData(this, ForwardingListener(it))
        }
        val target = appLink?.targetUri
        if (target != null) showWebViewCoroutine(target) else navigateToGame()
    }

    suspend fun navigateToGame() {
        withContext(Dispatchers.IO) { (TrackGameEventTask(userRepository.value, null) as Block<Unit>)(this) }
        withContext(Dispatchers.Main) { (NavigateToGameJob(this@SA, null) as Block<Unit>)(this) }
    }
}
