/*
 * Persists the tracker's state in one private SharedPreferences file: first-open time, previous
 * app and OS versions, previous session, install referrer details, ad-click IDs and an ADID flag.
 * init must run first, since every other method reads the lateinit sharedPreferences or appContext
 * and would throw before it is called. Writes go through the local edit helper, which commits
 * synchronously, so a value written is readable by the next call. setInstallReferrer feeds
 * saveClickIdsFromUri, and getClickIds later reads back what that stored.
 */
package app.tracker

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Patterns
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo

/**
 * Sdk에서 사용하는 SharedPreference를 관리하는 클래스
 */
internal object SharedPreferenceManager {
    private const val PREF_NAME = "PelraLin_SharedPreference"
    private const val PREF_MODE = Context.MODE_PRIVATE

    private const val KEY_FIRST_OPEN_TIME = "PelraLin_FirstOpenTime"
    private const val KEY_SAMPLING_INFO = "PelraLin_SamplingInfo"


    private const val KEY_PREVIOUS_APP_VERSION = "PelraLin_Previous_App_Version"
    private const val KEY_PREVIOUS_OS_VERSION = "PelraLin_Previous_OS_Version"
    private const val KEY_PREVIOUS_SESSION_INFO = "PelraLin_Previous_Session_Info"

    private const val PARAM_GFA_CLICK_ID = "gfa_click_id"
    private const val KEY_GFA_CLICK_ID = "PelraLin_GFA_Click_ID"
    private const val PARAM_SA_CLICK_ID = "sa_click_id"
    private const val KEY_SA_CLICK_ID = "PelraLin_SA_Click_ID"

    private const val KEY_INSTALL_REFERRER_FETCH_TIME = "PelraLin_InstallReferrer_FetchTime"
    private const val KEY_INSTALL_REFERRER_URL = "PelraLin_InstallReferrer_URL"
    private const val KEY_INSTALL_REFERRER_CLICK_TIME = "PelraLin_InstallReferrer_Click_Time"
    private const val KEY_INSTALL_REFERRER_INSTALL_TIME = "PelraLin_InstallReferrer_Install_Time"

    private const val KEY_ADID_COLLECTED = "PelraLin_ADID_Collected"

    private lateinit var appContext: Context
    private lateinit var sharedPreferences: SharedPreferences

    private val TAG = SharedPreferenceManager::class.java.simpleName

    /**
     * Member extension that takes precedence over any library edit inside this object; it applies
     * all puts in one editor and calls commit, which writes before returning, and its Boolean
     * result is dropped.
     */
    private inline fun SharedPreferences.edit(editAction: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        editAction.invoke(editor)
        editor.commit()
    }

    fun isAdidCollected(): Boolean = sharedPreferences.getBoolean(KEY_ADID_COLLECTED, false)

    fun setAdidCollected(status: Boolean) = sharedPreferences.edit {
        putBoolean(KEY_ADID_COLLECTED, status)
    }

    /**
     * 저장된 click id 목록을 반환한다.
     */
    fun getClickIds(): Map<String, Any>? {
        val gfaClickId = sharedPreferences.getString(KEY_GFA_CLICK_ID, null)
        val saClickId = sharedPreferences.getString(KEY_SA_CLICK_ID, null)
        // Returns null only when both IDs are missing or empty; otherwise the map holds just the
        // non-empty ones, so gfa "abc" with sa "" gives {gfa_click_id=abc}.
        return if (gfaClickId.isNullOrEmpty() && saClickId.isNullOrEmpty()) {
            null
        } else {
            listOfNotNull(
                gfaClickId
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { PARAM_GFA_CLICK_ID to it },
                saClickId
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { PARAM_SA_CLICK_ID to it }
            ).toMap()
        }
    }

    /**
     * 이전 버전 정보를 반환한다.
     */
    fun getPreviousVersions(): EnvironmentInfo {
        val osVersion = sharedPreferences.getString(KEY_PREVIOUS_OS_VERSION, null)
        val appVersion = sharedPreferences.getString(KEY_PREVIOUS_APP_VERSION, null)

        return EnvironmentInfo(
            appVersion = appVersion,
            osVersion = osVersion
        )
    }

    /**
     * 이전 버전 정보를 설정한다.
     */
    fun setPreviousVersions(value: EnvironmentInfo) = sharedPreferences.edit {
        putString(KEY_PREVIOUS_OS_VERSION, value.osVersion)
        putString(KEY_PREVIOUS_APP_VERSION, value.appVersion)
    }


    /**
     * install referrer 정보를 설정한다.
     */
    fun setInstallReferrer(value: InstallReferrerFetcher.ReferrerInfo?) {
        Logger2.logDebug(TAG, "update install referrer. ($value)")
        // With a null value the editor commits no changes, so the fetch time stays unset and
        // hasInstallReferrerFetched keeps returning false.
        sharedPreferences.edit {
            value?.let {
                putLong(KEY_INSTALL_REFERRER_FETCH_TIME, System.currentTimeMillis())
                putString(KEY_INSTALL_REFERRER_URL, it.referrer)
                putLong(KEY_INSTALL_REFERRER_CLICK_TIME, it.clickTimeStamp)
                putLong(KEY_INSTALL_REFERRER_INSTALL_TIME, it.installTimestamp)
            }
        }

        // Click IDs are parsed only when the referrer text mentions either parameter name.
        value?.referrer?.let { url ->
            if (url.contains(PARAM_GFA_CLICK_ID) || url.contains(PARAM_SA_CLICK_ID)) {
                // Escaping colons keeps Uri.parse from reading the text before a colon as a
                // scheme, which would give an opaque URI on which getQueryParameter throws.
                val pageUrl = url.replace(":", "%3A")

                // A referrer that is a bare query such as "gfa_click_id=abc&x=1" gets a leading
                // '?', so it parses as "?gfa_click_id=abc&x=1" and its parameters can be read.
                saveClickIdsFromUri(
                    (if (Patterns.WEB_URL.matcher(pageUrl).matches()) Uri.parse(pageUrl) else Uri.parse(
                        if (!pageUrl.contains('?')) "?$pageUrl" else pageUrl
                    ))
                )
            }
        }
    }

    /**
     * install referrer 정보를 가져온 적이 있는지 확인한다.
     */
    fun hasInstallReferrerFetched(): Boolean =
        sharedPreferences.getLong(KEY_INSTALL_REFERRER_FETCH_TIME, 0L) > 0L

    /**
     * Install referrer 정보를 가져온다.
     */
    fun getInstallReferrer(): InstallReferrerFetcher.ReferrerInfo? {
        val url = sharedPreferences.getString(KEY_INSTALL_REFERRER_URL, "") ?: ""
        val clickTime = sharedPreferences.getLong(KEY_INSTALL_REFERRER_CLICK_TIME, 0L)
        val installTime = sharedPreferences.getLong(KEY_INSTALL_REFERRER_INSTALL_TIME, 0L)
        // All three values must be present and positive, so a partial record yields null.
        return if (url.isNotEmpty() && clickTime > 0L && installTime > 0L) {
            InstallReferrerFetcher.ReferrerInfo(url, clickTime, installTime)
        } else {
            null
        }
    }

    /**
     * 이전 세션 정보를 반환한다.
     */
    fun getPreviousSessionInfo(): PreviousSessionInfo? =
        PreviousSessionInfo.fromSerializedString(
            sharedPreferences.getString(KEY_PREVIOUS_SESSION_INFO, null)
        )

    /**
     * 이전 세션 정보를 설정한다.
     */
    fun setPreviousSessionInfo(value: PreviousSessionInfo?) = sharedPreferences.edit {
        // A null value writes a null string, which removes the stored session.
        putString(KEY_PREVIOUS_SESSION_INFO, value?.toSerializedString())
    }

    /**
     * 최초 호출 시간을 반환한다.
     * 저장된 값이 없으면 새 시간을 저장하고, 에이스 시간을 사용하지 않은 경우 -1을 반환한다.
     */
    fun getFirstOpenTime(): Long {
        // -1 marks that no first-open time has been stored yet.
        val firstOpenTime = sharedPreferences.getLong(KEY_FIRST_OPEN_TIME, -1L)
        // On the first call with no stored value, a positive ace time is stored and returned;
        // otherwise the current time is stored but -1 is still returned, so only later calls see
        // that time.
        if (firstOpenTime < 0L) {
            // 에이스에서 저장한 시간이 있다면 최초 오픈 시간으로 사용한다.
            val aceFirstTime = appContext.getSharedPreferences("ace-param-repo", PREF_MODE).getLong("time", -1L)
            if (aceFirstTime > 0L) {
                Logger2.logDebug(TAG, "update init ts to $aceFirstTime (using ace time)")
                sharedPreferences.edit {
                    putLong(KEY_FIRST_OPEN_TIME, aceFirstTime)
                }
                return aceFirstTime
            }

            val newFirstTime = System.currentTimeMillis()
            Logger2.logDebug(TAG, "update init ts to $newFirstTime")
            sharedPreferences.edit {
                putLong(KEY_FIRST_OPEN_TIME, newFirstTime)
            }
        }
        return firstOpenTime
    }

    /**
     * Keeps the passed context for reading the ace preferences in getFirstOpenTime; a repeat call
     * replaces both fields.
     */
    fun init(context: Context) {
        appContext = context
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PREF_MODE)
    }

    /**
     * Each parameter is committed separately, and a parameter absent from the URI leaves the
     * earlier stored ID unchanged. Any exception, such as from reading the query of an opaque URI,
     * is logged with the URI instead of propagating.
     */
    fun saveClickIdsFromUri(uri: Uri) {
        try {
            uri.getQueryParameter(PARAM_GFA_CLICK_ID)?.let { clickIdValue ->
                Logger2.logDebug(TAG, "update $PARAM_GFA_CLICK_ID : $clickIdValue")
                sharedPreferences.edit {
                    putString(KEY_GFA_CLICK_ID, clickIdValue)
                }
            }

            uri.getQueryParameter(PARAM_SA_CLICK_ID)?.let { clickIdValue ->
                Logger2.logDebug(TAG, "update $PARAM_SA_CLICK_ID : $clickIdValue")
                sharedPreferences.edit {
                    putString(KEY_SA_CLICK_ID, clickIdValue)
                }
            }
        } catch (exception: Exception) {
            Logger2.logError(TAG, uri.toString())
            exception.localizedMessage?.let {
                Logger2.logError(TAG, it)
            }
        }
    }
}
