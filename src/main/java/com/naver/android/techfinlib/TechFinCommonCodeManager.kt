/*
 * Keeps the local store of financial corporation data and scraping error codes in step with a
 * server, using preference keys to track progress. syncCommonCode is the entry point. When no
 * update date is stored, it first seeds the database from the repository's default common code. It
 * then either forces a server fetch because the app version code rose, or fetches only after
 * REQ_INTERVAL_MS since the last request. refreshCommonCode passes non-empty lists to the two
 * update methods, and each writes the shared updateTime back to preferences on success.
 * isDirtyTimeExpired clears the request timestamp and update date once DIRTY_INTERVAL_MS has
 * passed.
 */
package com.naver.android.techfinlib

import android.annotation.SuppressLint
import com.naver.android.techfinlib.common.AppInfo2Holder
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.ErrorCodeData
import com.naver.android.techfinlib.repository.CommonCodeRepository
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.ErrorCodeRepository
import com.naver.android.techfinlib.utils.TechFinPreferenceManager
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging.Logger

object TechFinCommonCodeManager {
    val TAG: String = TechFinCommonCodeManager::class.java.simpleName
    private val commonCodeRespository by lazy { CommonCodeRepository() }
    private val bankInfoRepository by lazy { CorpInfoRepository() }
    private val errorCodeRepository by lazy { ErrorCodeRepository() }

    /**
     * Holds the update time of the last loaded or fetched response. The database write callbacks
     * persist it, so it must be assigned before those writes start. insertCommonCode never assigns
     * it and stores whatever value was last set.
     */
    var updateTime: String = ""

    val disposables = CompositeDisposable()

    /**
     * 300,000 ms is five minutes, the minimum gap between throttled server requests.
     */
    private const val REQ_INTERVAL_MS: Int = 300_000
    private const val REQ_TIMESTAMP_KEY = "commonCodeApiReqTimeStamp"

    /**
     * 600,000 ms is the ten minutes named in the isDirtyTimeExpired header.
     */
    private const val DIRTY_INTERVAL_MS = 600_000
    private const val DIRTY_TIMESTAMP_KEY = "commonCodeApiDirtyTimeStamp"

    /*************************** 공통 정보 조회 *****************************/
    @SuppressLint("CheckResult")
    fun syncCommonCode() {
        val preferenceManager = TechFinPreferenceManager
        // 업데이트 날짜가 없는 경우 DB를 업데이트한다.
        if (!preferenceManager.contains("key_common_code_update_dt") && TechfinSDK.isRealmAvailable) {
            //공통정보 데이터 DB에 처리
            try {
                // Runs synchronously on the caller's thread, and a null result skips the block. A
                // null finCorps or scrapErrCodes throws at the !! and is caught below. The update
                // date is then left unset, so the next call seeds again.
                commonCodeRespository.loadDefaultCommonCode()?.let {
                    updateTime = it.updateTime
                    bankInfoRepository.insertCorpInfoSync(it.finCorps!!)
                    errorCodeRepository.saveErrorCodesSync(it.scrapErrCodes!!)
                    preferenceManager.putString("key_common_code_update_dt", updateTime)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                Logger.logError(t, TAG, "commonDbInsert Db insert Fail")
            }
        }

        // A missing version code becomes 0, which skips both refresh paths.
        val appVersionCode = AppInfo2Holder.value?.versionCode ?: 0
        Logger.debug(TAG, appVersionCode.toString())
        if (appVersionCode > 0) {
            // 저장된 versionCode가 없거나 현재 versionCode보다 이전 버전일 경우에만 동작
            val oldVersionCode = preferenceManager.getInt("key_update_app_version")
            // For example, a stored 0 or 41 against a current 42 removes the update date, so the
            // fetch runs without it, and then records 42. This path bypasses the interval check
            // and does not write REQ_TIMESTAMP_KEY.
            if (oldVersionCode == 0 || oldVersionCode < appVersionCode) {
                preferenceManager.remove("key_common_code_update_dt")
                preferenceManager.putInt("key_update_app_version", appVersionCode)
                // 업데이트 날짜를 초기화한 후 서버 요청
                refreshCommonCode()
            } else {
                refreshIfIntervalPassed()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun insertCommonCode(bankInfo: List<CorpInfoData>, errorCodeInfo: List<ErrorCodeData>) {
        // Error codes are saved only after the corp insert emits true, and any insert error is
        // turned into false. The update date is written only when both inserts succeed.
        Single.just(bankInfo).subscribeOn(Schedulers.io())
            .flatMap {
                bankInfoRepository.insertCorpInfo(bankInfo).subscribeOn(Schedulers.io()).onErrorResumeNext {
                    Single.just(false)
                }
            }
            .flatMap { isCorpInfoUpdated ->
                if (isCorpInfoUpdated == true) {
                    errorCodeRepository.saveErrorCodes(errorCodeInfo).subscribeOn(Schedulers.io()).onErrorResumeNext {
                        Single.just(false)
                    }
                } else {
                    Single.just(false)
                }
            }
            .subscribeBy({ t ->
                Logger.logError(t, TAG, "commonDbInsert Db insert Fail")
                t.printStackTrace()
            }) { commonDbInsert ->
                when (commonDbInsert) {
                    true -> {
                        TechFinPreferenceManager.putString("key_common_code_update_dt", updateTime)
                    }
                    false -> {
                        Logger.logWarning("commonDbInsert Db insert Fail")
                    }
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun refreshCommonCode() {
        val updateDate =
            TechFinPreferenceManager.getString("key_common_code_update_dt")

        val commonCodeCall = commonCodeRespository.fetchCommonCode(updateDate)
            .subscribeOn(Schedulers.io())

        // A failed fetch is only logged and no preference changes, so a later sync retries with
        // the same update date.
        commonCodeCall.subscribeBy({
            Logger.logError(it, TAG, "CommonCode api Fail")
            it.printStackTrace()
        }) {
            updateTime = it.updateTime
            // Empty lists count as absent, so nothing is written for them. Each update method
            // stores updateTime on its own, so the date advances once either write succeeds, even
            // if the other fails.
            it.finCorps?.ifEmpty { null }?.let { updateFinCorpInfo(it) }
            it.scrapErrCodes?.ifEmpty { null }?.let { updateErrorCodeInfo(it) }
        }
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /********************** 마지막 갱신시간이 10분이 지났는지 여부 **********************/
    fun isDirtyTimeExpired(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val preferenceManager = TechFinPreferenceManager
        val lastDirtyTimeStamp = preferenceManager.getLong(DIRTY_TIMESTAMP_KEY)
        // For example, a stamp of 1,000,000 and a current time of 1,700,000 give 700,000 >
        // 600,000, so both keys are reset and true is returned. This method triggers no fetch
        // itself.
        val dirtyTime = currentTimeMillis - lastDirtyTimeStamp

        if (dirtyTime > DIRTY_INTERVAL_MS) {
            // 10분 경과했을 경우
            preferenceManager.putLong(DIRTY_TIMESTAMP_KEY, currentTimeMillis)
            preferenceManager.remove(REQ_TIMESTAMP_KEY)
            preferenceManager.remove("key_common_code_update_dt")
            return true
        }

        return false
    }

    /**
     * 일정 시간 경과 후 공통 정보 조회 후 업데이트
     * REQ_INTERVAL_MS 초과이면 API 호출, 아니면 SKIP + 시간 정보 로그
     */
    private fun refreshIfIntervalPassed() {
        val currentTimeMillis = System.currentTimeMillis()
        val preferenceManager = TechFinPreferenceManager
        val lastRequestTimeStamp = preferenceManager.getLong(REQ_TIMESTAMP_KEY)
        val elapsed = currentTimeMillis - lastRequestTimeStamp

        // For example, a last request at 1,000,000 and a current time of 1,250,000 give 250,000 ≤
        // 300,000, so the request is skipped. The timestamp is written before the fetch, so a
        // failed fetch still blocks retries for five minutes.
        if (elapsed > REQ_INTERVAL_MS) {
            Logger.debug(TAG, "공통정보호출 interval=$REQ_INTERVAL_MS")
            preferenceManager.putLong(REQ_TIMESTAMP_KEY, currentTimeMillis)
            refreshCommonCode()
        } else {
            // These formatted values are used only in the skip log.
            val lastRequestTimeFormatted = lastRequestTimeStamp.formatDateTime()
            val elapsedFormatted = elapsed.formatDuration()
            Logger.debug(
                TAG,
                "공통정보호출 SKIP interval=$REQ_INTERVAL_MS 경과시간=$elapsedFormatted 마지막요청시간=$lastRequestTimeFormatted"
            )
        }
    }

    /********************** 공통 처리 **********************/
    @SuppressLint("CheckResult")
    private fun updateErrorCodeInfo(errorCodeInfo: List<ErrorCodeData>) {
        //type과 desc가 null일 경우에는 ""로 치환한다.
        fillEmptyErrorTexts(errorCodeInfo)

        // fillEmptyErrorTexts has already changed the passed objects in place, so the write sees
        // the replaced values.
        errorCodeRepository.updateErrorCodes(errorCodeInfo).subscribeOn(Schedulers.io())
            .subscribeBy({
                Logger.logError(it, TAG, "updateErrorCode Db Update Fail")
                it.printStackTrace()
            }) {
                Logger.debug(TAG, "insertErrorCodeInfo complete")
                TechFinPreferenceManager
                    .putString("key_common_code_update_dt", updateTime)
            }
    }

    @SuppressLint("CheckResult")
    private fun updateFinCorpInfo(finCorpInfo: List<CorpInfoData>) {
        // On success this stores updateTime exactly as updateErrorCodeInfo does, so whichever
        // write finishes last sets the same value.
        bankInfoRepository.saveCorpInfo(finCorpInfo).subscribeOn(Schedulers.io())
            .subscribeBy({
                Logger.logError(it, TAG, "updateFinCorpInfo Db Update Fail")
                it.printStackTrace()
            }) {
                Logger.debug(TAG, "updateFinCorpInfo complete")
                TechFinPreferenceManager
                    .putString("key_common_code_update_dt", updateTime)
            }
    }

    /**
     * Changes the given objects directly and returns nothing, so the caller's list holds the
     * replaced values afterwards.
     */
    fun fillEmptyErrorTexts(errorCodeInfo: List<ErrorCodeData>) {
        errorCodeInfo.forEach { errorCode ->
            if (errorCode.connectionErrType == null) {
                errorCode.connectionErrType = ""
            }
            if (errorCode.connectionErrDesc == null) {
                errorCode.connectionErrDesc = ""
            }
        }
    }
}
