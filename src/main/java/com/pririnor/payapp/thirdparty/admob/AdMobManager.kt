/*
 * Sets up AdMob once for the whole app. initialize launches a coroutine on the application scope's
 * IO dispatcher that applies the test-device request configuration and then starts the Mobile Ads
 * SDK. The volatile initialized flag is set only in the SDK's completion callback, so calls made
 * before that callback fires run the setup again.
 */
package com.pririnor.payapp.thirdparty.admob

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import javax.inject.Inject
import javax.inject.Singleton
import app.di.factory.DispatcherProvider
import logging.Logger
import kotlinx.coroutines.launch
import dagger.hilt.android.qualifiers.ApplicationContext
import coroutine.AppCoroutineScope

@Singleton
class AdMobManager @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val applicationScope: AppCoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) {
    @Volatile
    private var initialized = false

    /**
     * Returns the launched Job without waiting for it, so the SDK may still be starting when
     * create returns the manager.
     */
    fun initialize(testDeviceIds: List<String> = emptyList()) =
        applicationScope.launch(dispatcherProvider.ioDispatcher) {
            if (initialized) return@launch

            val config = RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
            MobileAds.setRequestConfiguration(config)

            MobileAds.initialize(appContext) { initStatus ->
                Logger.debug("AdMob initialized: $initStatus")
                initialized = true
            }
        }
}
