/*
 * Implements these checks on top of the login manager, the corp info repository and the IO
 * dispatcher. Repository lookups and SDK init run on the IO dispatcher inside suspend functions.
 * Parsing and type selection run on the caller's thread. Failures come out as exceptions:
 * IllegalArgumentException from requireNotNull, IllegalStateException from error,
 * IllegalAccessException for a rejected bridge, and UnauthorizedException when there is no user.
 */
package com.naver.android.techfinlib.web

import android.app.Activity
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.exception.UnauthorizedException
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.util.awaitFirst
import com.naver.android.techfinlib.scrap.util.getAliveActivity
import com.naver.android.techfinlib.scrap.util.isValidResult
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.bridge.LoginManager
import app.bridge.WebViewBridge
import java.lang.ref.WeakReference

class WebViewModelParamValidatorImpl @Inject constructor(
    private val jobDispatchers: JobDispatchers,
    private val loginDelegator: LoginManager,
    private val corpInfoRepository: CorpInfoRepository
) : WebViewModelParamValidator {
    /**
     * A code for which fromCode returns null becomes an IllegalArgumentException that names the
     * code.
     */
    override fun toCorpType(corpType: String): FinCorpType =
        requireNotNull(FinCorpType.fromCode(corpType)) { "Corp type $corpType is not supported." }

    /**
     * A null reference, and a reference that getAliveActivity rejects, both end in
     * IllegalStateException.
     */
    override fun requireHostActivity(hostActivityRef: WeakReference<Activity>?): Activity {
        return hostActivityRef?.getAliveActivity() ?: error("Host activity is not active.")
    }

    /**
     * Suspends on the IO dispatcher until awaitFirst yields the repository's result for this id.
     */
    override suspend fun checkCorpInfoByCorpId(corpId: String): CorpInfoData =
        withContext(jobDispatchers.ioDispatcher) { corpInfoRepository.getCorpInfo(corpId).awaitFirst() }

    override suspend fun checkCorpInfoBySolledorModule(module: String): CorpInfoData =
        withContext(jobDispatchers.ioDispatcher) { corpInfoRepository.getCorpInfoBySolledorCode(module).awaitFirst() }

    /**
     * Returns the preferred type when the corp supports it, otherwise the first supported one.
     * Example: with only idpwLoginSupport true and a preferred code of "NPKI", args is [IDPW],
     * which lacks NPKI, so IDPW is returned.
     */
    override fun selectRegisterType(corpInfo: CorpInfoData, preferredRegisterType: String): FinCorpRegType {
        val args = getSupportedRegisterTypes(corpInfo)
        if (args.isEmpty()) {
            error(
                "There are no register types supported for corp : ${corpInfo.corpName}" +
                    ", certiLoginSupport : ${corpInfo.certiLoginSupport}" +
                    ", idpwLoginSupport : ${corpInfo.idpwLoginSupport}"
            )
        }
        // A preferred code that fromCodeOrDefault cannot match falls back to NPKI.
        val prefer = FinCorpRegType.fromCodeOrDefault(preferredRegisterType, FinCorpRegType.NPKI)

        return if (args.contains(prefer)) prefer else args.first()
    }

    /**
     * The order is fixed as NPKI then IDPW, and it decides the fallback in selectRegisterType.
     */
    fun getSupportedRegisterTypes(corpInfo: CorpInfoData): List<FinCorpRegType> =
        mutableListOf<FinCorpRegType>().apply {
            if (corpInfo.certiLoginSupport) this += FinCorpRegType.NPKI
            if (corpInfo.idpwLoginSupport) this += FinCorpRegType.IDPW
        }

    override suspend fun checkInit() {
        withContext(jobDispatchers.ioDispatcher) {
            TechfinSDK.requireInit()
        }
    }

    @Throws(IllegalAccessException::class)
    override fun checkWebViewDelegator(webViewDelegator: WebViewBridge?) {
        // A null bridge throws IllegalArgumentException. A bridge whose isValidResult is false
        // throws IllegalAccessException carrying its url.
        webViewDelegator?.apply {
            if (!isValidResult()) throw IllegalAccessException(url)
        } ?: throw IllegalArgumentException("webViewDelegator has not set.")
    }

    /**
     * Returns the login manager's user name. A null or blank name throws UnauthorizedException.
     */
    override fun getAccessToken(): String =
        loginDelegator.userName?.takeIf { it.isNotBlank() } ?: throw UnauthorizedException()
}
