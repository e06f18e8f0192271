/*
 * Keeps process-wide SDK state and runs startup and initialization. start records the user id,
 * breadcrumb sink and listener, and opens the nac preferences. Then, under the object's lock, it
 * runs internalStartUp and, when auto init is on, initialize. initialize makes sure startup ran,
 * then does one of three things: it queues the callback behind a run in progress, answers at once
 * if already initialized, or marks itself initializing and calls startInitialization. That method
 * tries the cached init response first and the server second. handleInitResponse applies either
 * one, and a completion listener updates the flags under the lock, notifies queued callbacks and
 * initializes Providers.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.GuardedBy
import androidx.annotation.UiThread
import androidx.annotation.VisibleForTesting
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.annotation.RestrictTo
import com.naver.ads.NasLogger
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.inspector.lifecycleevent.FragmentLifecycleState
import com.naver.ads.network.RequestException
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.services.initialization.InitializationResponse
import com.naver.gfpsdk.GfpSdk
import storage.FileStore
import app.device.SynchronizedDelegate
import org.json.JSONObject
import config.PublisherConfig
import app.properties.PropertyHolder
import app.properties.SdkPropertiesImpl
import app.properties.UserPropertiesImpl
import naver.ads.nelo.NeloInitializer
import naver.ads.nelo.NeloReportOptions
import ad.request.AdRequestFactory
import properties.SdkProperties
import properties.UserProperties
import telemetry.Breadcrumb
import telemetry.BreadcrumbSink
import java.util.concurrent.CopyOnWriteArrayList

/**
 * SDK 초기화 및 이벤트 발송을 담당합니다.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object InternalGfpSdk {
    private val LOG_TAG: String = InternalGfpSdk::class.java.simpleName

    /**
     * Set once by internalStartUp; the setter is open only for tests.
     */
    @GuardedBy("this")
    @JvmStatic
    var isStarted: Boolean = false
        @JvmName("isStarted") get
        @VisibleForTesting set

    @VisibleForTesting
    lateinit var applicationContext: Context

    private var userId: String? = null

    var crashDetector: NeloReportOptions? = null
        private set

    @VisibleForTesting
    var lastTimestamp: Long = 0L

    private var initializerListener: NeloInitializer.InitializerListener? = null

    private var eventHub: BreadcrumbSink? = null

    @VisibleForTesting
    lateinit var nacPreferences: SharedPreferences

    @GuardedBy("this")
    @VisibleForTesting
    var isInitializing: Boolean = false

    @GuardedBy("this")
    @VisibleForTesting
    var isInitialized: Boolean = false

    @GuardedBy("this")
    @VisibleForTesting
    val initializationListeners: CopyOnWriteArrayList<GfpSdk.InitializationCallback> =
        CopyOnWriteArrayList<GfpSdk.InitializationCallback>()

    var userProperties: UserProperties by SynchronizedDelegate(UserPropertiesImpl.create())

    var sdkProperties: SdkProperties by SynchronizedDelegate(SdkPropertiesImpl.FACTORY.createDefault())

    var stateHolder: PropertyHolder = PropertyHolder()
        private set

    /**
     * Null until internalStartUp has stored a context.
     */
    val applicationContextOrNull: Context?
        get() = if (::applicationContext.isInitialized) applicationContext else null

    @JvmStatic
    fun initialize(context: Context, callback: GfpSdk.InitializationCallback? = null) {
        // Every check and set of the state flags happens under this lock, so two concurrent
        // callers cannot both start a run.
        synchronized(this) {
            if (!isStarted) {
                NasLogger.info(LOG_TAG, "InternalGfpSdk is not started.")
                internalStartUp(context)
            }

            // A run is in progress, so the callback waits in the queue and gets the same result
            // when that run finishes.
            if (isInitializing) {
                callback?.let { initializationListeners.add(it) }
                return
            }

            if (isInitialized) {
                callback?.onInitialized(InitResult(true, "GFP SDK is initialized."))
                return
            }

            // Set before the work starts so that callers arriving meanwhile take the queue branch
            // above.
            isInitializing = true

            callback?.let { initializationListeners.add(callback) }
            startInitialization(context)
        }
    }

    @JvmStatic
    @GuardedBy("this")
    @VisibleForTesting
    fun startInitialization(context: Context) {
        // An empty service code is reported as null in the breadcrumb.
        val params = mapOf(
            "publisherCd" to PublisherConfig.publisherCd.value,
            "serviceCd" to PublisherConfig.serviceCd.value.ifEmpty { null },
        )

        addBreadcrumb("sdk.initialize", params)

        val deferred =
            DeferredTask.call {
                InitializationResponse.fromJson(FileStore.readJson(INIT_RESPONSE_KEY))
            }.continueWith { task ->
                val cachedInitResult = (if (task.isSuccessful) task.result else null)?.let {
                    // Any cached response that parses, even one carrying an error, yields a
                    // non-null result and skips the server request; only a failed or empty read
                    // falls through to the network.
                    handleInitResponse(it, false)
                }
                if (cachedInitResult != null) {
                    return@continueWith cachedInitResult
                }

                runCatching {
                    // A server response is applied with isApiResult true, which also writes it to
                    // the cache.
                    handleInitResponse(AdRequestFactory.createInitializationRequest().execute().body, true)
                }.getOrElse { throwable ->
                    val errorMessage = (throwable as? RequestException)?.let {
                        "Server returned an error. [${it.statusCode}]"
                    } ?: throwable.message
                    // A RequestException with status 500 gives "Server returned an error. [500]".
                    // Other errors use their message, or the default text if that message is null.
                    failureResult(errorMessage ?: "Failed to initialization.")
                }
            }

        deferred.addCompleteListener({ task ->
            val initResult = runCatching {
                // A failed task, or a result that is not an InitResult, becomes a generic failure.
                task.result as InitResult
            }.getOrNull() ?: failureResult("Failed to initialization.")

            // The queue is copied and cleared under the lock, and callbacks then run on the copy
            // outside it, so a callback that calls initialize again sees the finished state.
            val pendingListeners = synchronized(this) {
                // Only success marks the SDK initialized; after a failure both flags are false, so
                // the next initialize starts a new run.
                isInitialized = initResult.success
                isInitializing = false
                initializationListeners.toList().also { initializationListeners.clear() }
            }

            val iterator = pendingListeners.iterator()
            for (nextListener in iterator) {
                nextListener.onInitialized(initResult)
            }

            // Runs after every run, whether it succeeded or failed.
            Providers.initialize(context)
        })
    }

    @JvmStatic
    fun isSdkInitialized(): Boolean {
        synchronized(this) {
            return isInitialized
        }
    }

    /**
     * Turns a parsed init response into a result and applies its settings: timestamp, cache, crash
     * reporting flag, nac value and provider state.
     */
    private fun handleInitResponse(initResponse: InitializationResponse, isApiResult: Boolean): InitResult {
        val error = initResponse.error
        if (error != null) {
            // An error with message X and code 7 gives "X. [7]", and nothing else in the response
            // is applied.
            return failureResult("${error.message}. [${error.code}]")
        }

        // Kept so that invalidateCachedInitResponse can compare it with the ad call config.
        lastTimestamp = initResponse.lastTimestamp

        if (isApiResult) {
            // Only server responses are written; a response read from the cache is not written
            // back.
            cacheInitResponse(initResponse)
        }

        val logConfig = initResponse.logConfig
        // A missing log config counts as crash reporting enabled.
        val crashDetectEnabled = logConfig?.crashReportEnable ?: true
        val nac = initResponse.nac

        addBreadcrumb(
            "sdk.initialize.success",
            mapOf(
                "isApiResult" to isApiResult,
                "providers" to JSONObject().apply { initResponse.providers.forEach { put(it.type, it.initPlaceId) } },
                "crashReportEnable" to crashDetectEnabled,
                "lastTimestamp" to initResponse.lastTimestamp,
                "nac" to nac,
            ),
        )

        initializerListener?.onExtras(
            Bundle().apply {
                putBoolean("com.naver.gfpsdk.CRASH_DETECTOR_ENABLED", crashDetectEnabled)
            },
        )

        // Can only clear the detector built in internalStartUp; a true flag never creates one
        // here.
        if (!crashDetectEnabled) {
            crashDetector = null
        }

        // Relies on nacPreferences having been opened by start; apply writes to disk without
        // waiting.
        nacPreferences.edit().putString("nac", nac).apply()
        Providers.setDisabled(initResponse.toProviderTypes())
        Providers.setProviderData(initResponse.providers)

        return InitResult(true, "GFP SDK is initialized.")
    }

    private fun failureResult(errorMessage: String): InitResult {
        addBreadcrumb("sdk.initialize.failure", mapOf("message" to errorMessage))
        return InitResult(false, errorMessage)
    }

    @JvmStatic
    @GuardedBy("this")
    @VisibleForTesting
    fun internalStartUp(context: Context) {
        // Repeated calls return at once, so start and initialize may both call it.
        if (isStarted) return

        addBreadcrumb("sdk.startup", mapOf("userId" to userId))

        // Falls back to the given context when it has no application context.
        applicationContext = context.applicationContext ?: context

        // Each provider becomes "Name": "version" inside braces, with - for a null version, e.g.
        // {"A": "1.0", "B": "-"}.
        val availableProviders = Providers.providerConfigurations.joinToString(prefix = "{", postfix = "}") {
            """"${it.providerType.name}": "${it.sdkVersion ?: "-"}""""
        }

        if (PublisherConfig.crashReportEnabled.value) {
            crashDetector = NeloReportOptions(
                neloTextToken = PublisherConfig.crashReportKey.value,
                projectVersion = sdkProperties.channelName,
                basePackages = setOf(
                    "com.naver.gfpsdk.",
                    "com.iab.omid.library.navercorp.",
                ),
                extras = mapOf(
                    GFP_PHASE_KEY to sdkProperties.platform,
                    AVAILABLE_PROVIDERS_KEY to availableProviders,
                    AUTO_INIT_KEY to PublisherConfig.autoInit.value.toString(),
                ),
            )
        }

        // Throws IllegalStateException on a blank publisher code. Because isStarted is set only
        // after this check, a failed check lets a later call try again.
        check(PublisherConfig.publisherCd.value.isNotBlank()) {
            "com.naver.gfpsdk.PUBLISHER_CD metadata must have a string value."
        }

        isStarted = true
    }

    @JvmStatic
    @UiThread
    fun registerWebView(webView: View) {
        JavascriptBridgeHelper.attach(webView)
    }

    /**
     * SDK 초기화 응답에 대해 저장된 데이터를 삭제합니다.
     */
    @JvmStatic
    @VisibleForTesting
    fun removeCachedInitResponse() {
        NasLogger.verbose(LOG_TAG, "Remove cached init response.")

        DeferredTask.call {
            FileStore.delete(INIT_RESPONSE_KEY)
        }
    }

    /**
     * 설정의 마지막 갱신 시각이 캐시된 SDK 초기화 응답과 다르면 저장된 데이터를 삭제합니다.
     */
    @JvmStatic
    fun invalidateCachedInitResponse(config: com.naver.gfpsdk.internal.services.adcall.Config?) {
        config?.let {
            // The cache is dropped when there is no config, when its time is not positive, or when
            // it differs from lastTimestamp. With lastTimestamp 100, a config time of 100 keeps
            // the cache and 200 removes it.
            if (it.sdkInitLastUpdateMillis <= 0 || lastTimestamp != it.sdkInitLastUpdateMillis) {
                removeCachedInitResponse()
            }
        } ?: removeCachedInitResponse()
    }

    /**
     * 전달받은 [InitializationResponse] 파일에서 조회한 정보를 캐시합니다.
     * @param initResponse [InitializationResponse] 타입으로 외부에서 전달 받은 객체 정보
     */
    @JvmStatic
    @VisibleForTesting
    fun cacheInitResponse(initResponse: InitializationResponse) {
        NasLogger.verbose(LOG_TAG, "Cache init response.")

        DeferredTask.call {

            // A failed write is only logged and does not change the initialization result.
            if (!FileStore.writeString(INIT_RESPONSE_KEY, initResponse.toJson())) {
                NasLogger.warn(LOG_TAG, "Error while caching initialization response.")
            }
        }
    }

    @JvmStatic
    fun start(
        context: Context,
        userId: String,
        eventHub: BreadcrumbSink,
        initializerListener: NeloInitializer.InitializerListener,
    ) {
        this.userId = userId
        this.eventHub = eventHub
        this.initializerListener = initializerListener

        // Passes the listener the set of fragment lifecycle states to ignore.
        initializerListener.onIgnoredFragmentStates(
            setOf(
                FragmentLifecycleState.ATTACHED,
                FragmentLifecycleState.SAVE_INSTANCE_STATE,
                FragmentLifecycleState.VIEW_CREATED,
                FragmentLifecycleState.STARTED,
                FragmentLifecycleState.RESUMED,
                FragmentLifecycleState.PAUSED,
                FragmentLifecycleState.STOPPED,
                FragmentLifecycleState.VIEW_DESTROYED,
                FragmentLifecycleState.DETACHED,
            ),
        )

        // Must happen before any init response is handled, since handleInitResponse writes nac
        // here.
        nacPreferences = context.getSharedPreferences(NAC_PREFERENCES_NAME, Context.MODE_PRIVATE)

        // The lock is reentrant, so the nested synchronized block in initialize does not block
        // this thread.
        synchronized(this) {
            internalStartUp(context)

            if (PublisherConfig.autoInit.value) {
                initialize(applicationContext)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun addBreadcrumb(category: String, data: Map<String, Any?>, message: String = "") {
        // Does nothing until start has set the sink, so breadcrumbs from earlier calls are
        // dropped.
        eventHub?.addBreadcrumb(Breadcrumb("gfp", category, data, message))
    }

    private class InitResult(override val success: Boolean, override val message: String) : GfpSdk.InitializationResult

    /**
     * FileStore key under which the server init response is cached.
     */
    private const val INIT_RESPONSE_KEY = "gfp_init_response"
    private const val NAC_PREFERENCES_NAME = "com.naver.gfpsdk.nac"
    private const val GFP_PHASE_KEY = "gfpPhase"
    private const val AVAILABLE_PROVIDERS_KEY = "availableProviders"
    private const val AUTO_INIT_KEY = "autoInit"
}
