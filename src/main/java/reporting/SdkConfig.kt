/*
 * Gathers the SDK's fixed limits for storage, cache, event size, timing and naming. It also holds
 * mutable runtime settings that start from those constants, two copy-on-write lists of weakly held
 * loggers, and the tracking consent value. The var fields can be changed at runtime through either
 * the properties or the renamed getter and setter functions, which touch the same fields.
 */
package reporting

import app.logging.NeloLogger
import com.naver.nelo.sdk.android.TrackingConsent
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * SDK 전역 상수를 모읍니다.
 */
object SdkConfig {
    // --- 용량 정책 ---------------------------------------------------------
    /**
     * 스토리지 상한(10MB)입니다.
     */
    const val MAX_STORAGE_BYTES: Long = 10L * 1024L * 1024L

    // --- 캐시 정책(로컬 누적 제한) -----------------------------------------
    /**
     * 최대 보관 기간(밀리초) : 1일
     */
    const val RETENTION_MS: Long = 24L * 60L * 60L * 1000L
    /**
     * 로컬 캐시 전체 용량 상한 : 약 30MB
     */
    const val MAX_CACHE_BYTES: Long = 30L * 1024L * 1024L

    /**
     * 이벤트 최대 크기(바이트) 기본값 : 16MB
     */
    const val MAX_EVENT_BYTES: Long = 16L * 1024L * 1024L

    /**
     * 항목 최대 개수 기본값
     */
    const val MAX_ITEMS: Int = 100

    const val MAX_QUEUE_SIZE = 200      // 최대 큐 크기

    /**
     * 총 사용량 상한(약 252MB)입니다.
     */
    const val MAX_TOTAL_BYTES: Long = 252_000_000L

    // 타임아웃(밀리초)
    const val UPLOAD_TIMEOUT_MS: Long = 30_000
    /**
     * 플러시 주기(밀리초)입니다.
     */
    const val FLUSH_INTERVAL_MS: Long = 5_000

    /**
     * 5L * 1000L is 5,000 ms, the same length as FLUSH_INTERVAL_MS.
     */
    const val DEFAULT_SESSION_TIMEOUT_MS: Long = 5L * 1000L

    /**
     * 30,000 ms, equal to UPLOAD_TIMEOUT_MS.
     */
    const val DEFAULT_WAIT_MS: Long = 30_000L

    const val DEFAULT_MAX_BREADCRUMBS: Int = 50
    const val MAX_NAME_LENGTH: Int = 40
    /**
     * 500 * 1024 is 512,000 bytes, slightly less than CHUNK_BYTES at 524,288.
     */
    const val MAX_PAYLOAD_BYTES: Int = 500 * 1024
    const val CHUNK_BYTES: Int = 512 * 1024
    const val MAX_TAG_LENGTH: Int = 64
    const val MAX_ATTRIBUTE_BYTES: Int = 30 * 1024
    const val MAX_DEPTH: Int = 20
    /**
     * Same 524,288 bytes as CHUNK_BYTES, but typed Long.
     */
    const val MIN_CHUNK_BYTES: Long = 512L * 1024L

    /**
     * Each logger is held through a WeakReference, so a logger referenced only from here can be
     * garbage-collected, after which its reference yields null. Copy-on-write lets iteration run
     * while other threads add or remove entries, at the cost of copying the backing array on every
     * change.
     */
    val hubs: MutableList<WeakReference<NeloLogger>> = CopyOnWriteArrayList()
    val pendingHubs: MutableList<WeakReference<NeloLogger>> = CopyOnWriteArrayList()
    var flushIntervalMs: Long = SdkConfig.FLUSH_INTERVAL_MS
    /**
     * Starts from MAX_TOTAL_BYTES (252,000,000 bytes), not from MAX_STORAGE_BYTES (10,485,760
     * bytes).
     */
    var maxStorageBytes: Long = SdkConfig.MAX_TOTAL_BYTES
    var maxEventBytes: Long = SdkConfig.MAX_EVENT_BYTES
    var maxCacheItems: Int = SdkConfig.MAX_ITEMS
    var uploadTimeoutMs: Long = SdkConfig.UPLOAD_TIMEOUT_MS
    var retentionMs: Long = SdkConfig.RETENTION_MS
    var consent: TrackingConsent = TrackingConsent.GRANTED

    /**
     * Bounds value to the inclusive range [min, max]. For example, clampInt(250, 0, 200) gives 200
     * and clampInt(-1, 0, 200) gives 0. The lower bound is checked first.
     */
    fun clampInt(value: Int, min: Int, max: Int): Int {
        if (value < min) return min
        if (value > max) return max
        return value
    }

    /**
     * Long counterpart of clampInt with the same order of checks.
     */
    fun clampLong(value: Long, min: Long, max: Long): Long {
        if (value < min) return min
        if (value > max) return max
        return value
    }

    /** Crash logs are kept as long as other logs. */
    val crashRetentionMs: Long get() = retentionMs

    // The SDK's classes also call these settings in getter and setter form.
    @JvmName("consentValue") fun getConsent(): TrackingConsent = consent
    @JvmName("consentSet") fun setConsent(value: TrackingConsent) { consent = value }
    @JvmName("maxEventBytesValue") fun getMaxEventBytes(): Long = maxEventBytes
    @JvmName("maxEventBytesSet") fun setMaxEventBytes(value: Long) { maxEventBytes = value }
    @JvmName("maxCacheItemsValue") fun getMaxCacheItems(): Int = maxCacheItems
    @JvmName("maxCacheItemsSet") fun setMaxCacheItems(value: Int) { maxCacheItems = value }
    @JvmName("flushIntervalMsValue") fun getFlushIntervalMs(): Long = flushIntervalMs
    @JvmName("flushIntervalMsSet") fun setFlushIntervalMs(value: Long) { flushIntervalMs = value }
    @JvmName("uploadTimeoutMsValue") fun getUploadTimeoutMs(): Long = uploadTimeoutMs
    @JvmName("uploadTimeoutMsSet") fun setUploadTimeoutMs(value: Long) { uploadTimeoutMs = value }
    /**
     * Returns the shared list itself, so a caller's add or remove changes the list every other
     * caller sees.
     */
    @JvmName("hubsValue") fun getHubs(): MutableList<WeakReference<NeloLogger>> = hubs
    @JvmName("pendingHubsValue") fun getPendingHubs(): MutableList<WeakReference<NeloLogger>> = pendingHubs
}
