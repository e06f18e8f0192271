/*
 * Loads the mediation provider configurations by reflection from a list of class names, keeps them
 * all in providerConfigurations, and keeps a narrower enabled set that setDisabled and
 * setProviderData act on. Enabled configurations are initialized under a lock, and the RTB-capable
 * ones among them are asked for bidding signals in parallel. The collecting thread waits at most a
 * fixed time for those answers. Per-format adapter class sets are built once from all
 * configurations, keeping only classes that carry a Provider annotation.
 */
package com.naver.gfpsdk.internal.mediation

import androidx.annotation.WorkerThread
import android.content.Context
import android.os.Bundle
import app.device.BundleStore
import androidx.annotation.Keep
import annotations.PublicApi
import com.naver.ads.NasLogger
import com.naver.ads.deferred.DeferredTask
import com.naver.gfpsdk.internal.services.initialization.InitializationResponse
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter
import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter
import com.naver.gfpsdk.mediation.Provider
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.mediation.RtbProviderConfiguration
import com.naver.gfpsdk.mediation.SignalListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal object Providers {

    private val LOG_TAG = this::class.java.simpleName

    /**
     * 모든 ProviderConfiguration
     */
    @JvmField
    @field:Keep
    val providerConfigurations: Set<ProviderConfiguration>

    /**
     * 현재 활성화된 ProviderConfiguration
     */
    internal var enabledProviderConfigurations: Set<ProviderConfiguration>
        private set

    init {
        // mapNotNull drops each name whose class cannot be loaded, cast or built with a
        // no-argument constructor; any such exception is logged and skipped, so the set may be
        // smaller than the name list or empty.
        val configurations = AvailableProviderConfigurations.getClassNameSet().mapNotNull { className ->
            try {
                val clx = Class.forName(className) as Class<out ProviderConfiguration>
                clx.getDeclaredConstructor().newInstance()
            } catch (e: Exception) {
                NasLogger.warn(
                    LOG_TAG,
                    "Failed to instantiate a ProviderConfiguration. detail:${e.message}"
                )
                null
            }
        }.toSet()

        providerConfigurations = configurations
        // Both sets start equal; only setDisabled later narrows the enabled one.
        enabledProviderConfigurations = configurations
    }

    @JvmStatic
    @PublicApi
    fun initialize(context: Context) {
        // The lock serializes concurrent calls; each call initializes every currently enabled
        // configuration again.
        synchronized(initializeLock) {
            enabledProviderConfigurations.forEach { provider ->
                provider.initialize(context)
            }
        }
    }

    /**
     * Declared after initialize, but object initialization finishes before any call, so the lock
     * exists when used.
     */
    private val initializeLock = Any()

    /**
     * 주어진 RTB Provider들로부터 시그널을 수집한다. 제한 시간이 지나면 수집된 것까지만 반환한다.
     */
    @JvmStatic
    @WorkerThread
    @PublicApi
    internal fun collectSignals(
        context: Context,
        rtbProviderConfigurations: List<RtbProviderConfiguration>
    ): Bundle {
        // Each successful listener stores its signal under providerType.name, so two
        // configurations of the same type overwrite each other.
        val signalsBundle = BundleStore()
        // An empty list returns an empty result at once, without waiting.
        if (rtbProviderConfigurations.isNotEmpty()) {
            // One count per configuration; every success or failure callback releases one.
            val latch = CountDownLatch(rtbProviderConfigurations.size)

            rtbProviderConfigurations.forEach {
                DeferredTask.execute {
                    it.collectSignals(context, object : SignalListener {
                        override fun onSuccess(signals: String) {
                            signalsBundle.putString(it.providerType.name, signals)
                            latch.countDown()
                        }

                        override fun onFailure(error: String) {
                            NasLogger.warn(LOG_TAG, "Failed to get signals: $error")
                            latch.countDown()
                        }
                    })
                }
            }
            // Waits up to 5000 ms; if the count has not reached zero, the method proceeds with
            // whatever signals have arrived, and later callbacks are not awaited.
            latch.await(COLLECT_SIGNALS_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        }
        return signalsBundle.snapshot()
    }

    @JvmStatic
    @WorkerThread
    @PublicApi
    internal fun collectSignalsWithTargetAdapters(
        context: Context,
        adapterClasses: Set<Class<out GfpAdAdapter>>
    ): Bundle {
        // Only enabled configurations that are RTB-capable and whose checkAdapters accepts the
        // given adapter classes are queried.
        val rtbProviderConfigurations = enabledProviderConfigurations
            .filterIsInstance<RtbProviderConfiguration>()
            .filter { it.checkAdapters(adapterClasses) }

        return collectSignals(context, rtbProviderConfigurations)
    }

    /**
     * Provider 어노테이션이 붙은 Adapter Class Set들.
     */
    @JvmField
    @field:Keep
    val bannerAdapterClasses: Set<Class<out GfpBannerAdAdapter>> = selectAdapter { it.bannerAdAdapter }
    @JvmField
    @field:Keep
    val videoAdapterClasses: Set<Class<out GfpVideoAdAdapter>> = selectAdapter { it.videoAdAdapter }
    @JvmField
    @field:Keep
    val nativeAdapterClasses: Set<Class<out GfpNativeAdAdapter>> = selectAdapter { it.nativeAdAdapter }
    @JvmField
    @field:Keep
    val combinedAdapterClasses: Set<Class<out GfpCombinedAdAdapter>> = selectAdapter { it.combinedAdAdapter }
    @JvmField
    @field:Keep
    val nativeSimpleAdapterClasses: Set<Class<out GfpNativeSimpleAdAdapter>> = selectAdapter { it.nativeSimpleAdAdapter }
    @JvmField
    @field:Keep
    val rewardedAdapterClasses: Set<Class<out GfpRewardedAdAdapter>> = selectAdapter { it.rewardedAdAdapter }
    @JvmField
    @field:Keep
    val interstitialAdapterClasses: Set<Class<out GfpInterstitialAdAdapter>> = selectAdapter { it.interstitialAdAdapter }

    /**
     * These sets use providerConfigurations, so their initializers must stay after the init block
     * that assigns it.
     */
    private fun <T : GfpAdAdapter> selectAdapter(
        selector: (ProviderConfiguration) -> Class<out T>?
    ): Set<Class<out T>> {
        // A configuration with no adapter for the format yields null and is dropped, as is an
        // adapter class without the annotation.
        return providerConfigurations
            .mapNotNull(selector)
            .filter { it.adapterProvider != null } // Adapter 클래스에 @Provider가 붙어있지 않은 경우를 차단.
            .toSet()
    }

    /**
     * 해당 Provider를 사용하지 않도록 한다.
     */
    @JvmStatic
    @PublicApi
    internal fun setDisabled(disabledProviders: Collection<ProviderType>) {
        // Rebuilt from all configurations each call, so calls replace rather than accumulate: with
        // A, B, C, disabling [B] gives {A, C}, then disabling [C] gives {A, B}.
        enabledProviderConfigurations = providerConfigurations.filter { !disabledProviders.contains(it.providerType) }.toSet()

        for (disabled in disabledProviders) {
            NasLogger.info(LOG_TAG, "AP is disabled: $disabled")
        }
    }

    /**
     * 초기화 된 Provider 정보를 차례대로 등록한다.
     */
    @JvmStatic
    @PublicApi
    internal fun setProviderData(providers: List<InitializationResponse.Provider>) {
        // Data goes to the first enabled configuration of the same type; entries for disabled or
        // unknown types are ignored.
        providers.forEach { providerData ->
            enabledProviderConfigurations.firstOrNull { it.providerType == providerData.providerType }?.providerData = providerData
        }
    }

    private const val COLLECT_SIGNALS_TIMEOUT_MILLIS = 5 * 1000L

    private val Class<out GfpAdAdapter>.adapterProvider: Provider?
        get() = getAdapterProvider(this)

    /**
     * Adapter의 Provider 정보를 얻는다. 실패하면 로그를 남기고 null을 반환한다.
     */
    internal fun getAdapterProvider(clx: Class<out GfpAdAdapter>): Provider? {
        // getAnnotation yields null when the annotation is absent; a thrown error is logged and
        // also becomes null.
        return runCatching {
            clx.getAnnotation(Provider::class.java)
        }.onFailure {
            NasLogger.warn(LOG_TAG, "Failed to get an Adapter's Provider. detail: ${it.message}")
        }.getOrNull()
    }
}
