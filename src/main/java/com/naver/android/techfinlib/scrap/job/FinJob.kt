/*
 * Base class for one scraping job against a financial corporation. A subclass supplies jobType,
 * signatureKey, sessionConfig and executeJob. The lateinit dependencies must be assigned before
 * they are read, and reading an unset one throws. execute counts the attempt and runs executeJob,
 * under a timeout of featureConfig.idleTimeoutMs only when autoRelogin is on. It turns any
 * Throwable into a failure result for jobId. The companion shares one Gson and one JsonParser for
 * decoding results.
 */
package com.naver.android.techfinlib.scrap.job

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.repository.StockPwRepository
import com.naver.android.techfinlib.scrap.FinCorpId
import com.naver.android.techfinlib.scrap.FinJobId
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobSignature
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.ScrapConfig
import com.naver.android.techfinlib.scrap.ScrapResultParsingException
import com.naver.android.techfinlib.scrap.session.toSessionKey
import com.naver.android.techfinlib.scrap.tracker.JobTracker
import keystore.KeyStoreCipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

abstract class FinJob<out Result>(
    val corpInfo: CorpInfoData,
    val className: String,
    val isAddMode: Boolean,
    val isFromManagedSession: Boolean,
) {

    open val jobName: String = ""

    open val isEnabled: Boolean = true

    /**
     * Only cancel sets this, and execute does not check it, so executeJob must poll it to stop
     * early.
     */
    var isCancelled = false

    /**
     * Counts calls to execute, including ones that fail or time out, and only this class can
     * change it.
     */
    var attemptCount = 0
        private set

    abstract val jobType: FinJobType

    abstract val signatureKey: String

    abstract val sessionConfig: FinCorpId

    /**
     * Lazy, so the abstract members are first read after the subclass has initialised its
     * overrides, not during base construction.
     */
    val signature: FinJobSignature by lazy { FinJobSignature(jobType, signatureKey) }

    /**
     * Lazy for the same reason; the key also depends on isFromManagedSession, so the same
     * sessionConfig can yield two ids.
     */
    val jobId: FinJobId by lazy { FinJobId(sessionConfig.toSessionKey(isFromManagedSession)) }

    var group: String = DEFAULT_GROUP

    var tag: String = DEFAULT_TAG

    var pendingResult: Any? = null

    open suspend fun checkPrecondition() {
    }

    lateinit var userId: String
    lateinit var jobDispatchers: JobDispatchers
    lateinit var loginRepository: LoginRepository
    lateinit var stockPwRepository: StockPwRepository
    lateinit var scrapKeyStore: KeyStoreCipher
    lateinit var featureConfig: ScrapConfig
    lateinit var jobTracker: JobTracker

    suspend fun <T> withCipherDispatcher(block: suspend CoroutineScope.() -> T): T {
        return withContext(jobDispatchers.cipherDispatcher) { block() }
    }

    suspend fun <T> withIODispatcher(block: suspend CoroutineScope.() -> T): T {
        return withContext(jobDispatchers.ioDispatcher) { block() }
    }

    suspend fun <T> onMainDispatcher(block: suspend CoroutineScope.() -> T): T {
        return withContext(jobDispatchers.mainDispatcher) { block() }
    }

    open fun cancel() {
        isCancelled = true
    }

    /**
     * Never throws: any Throwable, including a timeout or an unset lateinit dependency, comes back
     * as a failure result for jobId.
     */
    suspend fun execute(): FinJobResult<Result> {
        return try {
            // Incremented before running, so a job that throws at once still counts as an attempt.
            attemptCount++
            requestJobExecution()
        } catch (e: Throwable) {
            FinJobResult.failure(jobId, e)
        }
    }

    private suspend fun requestJobExecution(): FinJobResult<Result> {
        return if (featureConfig.autoRelogin) {
            // On expiry withTimeout throws TimeoutCancellationException, which execute catches and
            // returns as a failure.
            withTimeout(featureConfig.idleTimeoutMs) {
                executeJob()
            }
        } else {
            executeJob()
        }
    }

    protected abstract suspend fun executeJob(): FinJobResult<Result>

    /**
     * For corpName "A", an empty uniqueValue gives "ProductKey#A" and "x" gives "ProductKey#A#x".
     */
    fun buildProductKey(uniqueValue: String = ""): String {
        return if (uniqueValue.isEmpty())
            "ProductKey#" + corpInfo.corpName
        else
            "ProductKey#" + corpInfo.corpName + "#" + uniqueValue
    }

    override fun toString(): String =
        "FinJob - CorpName: ${corpInfo.corpName}, classNm: $className, " +
                "jobNm: $jobName, isAddMode: $isAddMode"

    companion object {
        const val DEFAULT_GROUP = "Group-FinJobDefault"
        const val DEFAULT_TAG = "Tag-FinJobDefault"

        val gson = Gson()
        val jsonParser = JsonParser()

        inline fun <reified T : Any> fromJson(json: String): T =
            runCatching {
                // The anonymous TypeToken subclass keeps T's generic arguments, so a List<Foo>
                // target keeps its element type.
                gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
            }.getOrElse { throw ScrapResultParsingException(json) }

        fun parseJsonObject(json: String): JsonObject = jsonParser.parse(json).asJsonObject

        fun Any.toJson(): String = gson.toJson(this)
    }
}
