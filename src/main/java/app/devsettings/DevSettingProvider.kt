/*
 * Holds developer-only overrides that are saved in the app's default SharedPreferences. Each
 * override has a getter that returns a fixed default whenever isReleaseBuild is true. Most
 * settings are read once into a private field at construction, and each setter updates that field
 * and writes the key; a few getters read the preferences directly on every call. The HTTP and nlog
 * logging setters also pass their value to HttpBodyLogger, HttpLoggingController and PelraLin. The
 * init block replays the saved logging values through those setters and wipes any forced location.
 */
package app.devsettings

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.config2.FeatureFlag
import app.qrcode.QrCodeConfig
import com.pririnor.payapp.common.code.core.CodeGenerator.ErrorCorrectionLevel
import com.pririnor.payapp.core.network.interceptor.HttpBodyLogger
import com.pririnor.payapp.core.network.interceptor.HttpLoggingController
import com.pririnor.payapp.core.network.interceptor.HttpLoggingController.LogLevel
import com.navercorp.ntracker.ntrackersdk.PelraLin
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so every injected consumer shares one set of cached fields. A second instance would
 * see a setter's write in the file but not in its own cached copy.
 */
@Singleton
class DevSettingProvider @Inject constructor(
    @ApplicationContext appContext: Context,
    private val httpLoggingController: HttpLoggingController,
    private val httpBodyLoggingInterceptor: HttpBodyLogger,
) {

    /**
     * The app-wide default preferences file. Every key in the companion object is stored here, so
     * any other reader of this file sees the same values.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    // HTTP 본문 상세로그 설정
    private var httpDetailLoggingEnabled: Boolean = preferences.getBoolean(KEY_HTTP_DETAIL_LOGGING_ENABLED, false)

    /**
     * Order matters: the field is assigned before newLevel is computed, because
     * isHttpDetailLoggingEnabled reads that field. With enabled = true, a non-release build sets
     * BODY. In a release build the gated getter returns false, so the level is BASIC even though
     * true is stored.
     */
    fun setHttpDetailLoggingEnabled(enabled: Boolean) {
        httpDetailLoggingEnabled = enabled
        // edit from androidx.core applies asynchronously by default, so the cached field, not the
        // file, is what this instance's getters see at once.
        preferences.edit {
            putBoolean(KEY_HTTP_DETAIL_LOGGING_ENABLED, enabled)
        }
        // The interceptor receives the argument as given, not the release-gated value that is used
        // for the log level below.
        httpBodyLoggingInterceptor.setEnabled(enabled)

        // 로깅 컨트롤러에서 로그 레벨 업데이트
        val newLevel = if (isHttpDetailLoggingEnabled) LogLevel.BODY else LogLevel.BASIC
        httpLoggingController.setLogLevel(newLevel)
    }

    /**
     * Computed on each read, so a change to the release flag takes effect without touching the
     * cached field.
     */
    val isHttpDetailLoggingEnabled: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            httpDetailLoggingEnabled
        }

    // 저장된 설정으로 로그 레벨 복원
    fun restoreHttpDetailLogging() {
        // Rereads the stored value, then goes through the setter so the interceptor and the
        // logging controller receive it. init calls this once at construction.
        val savedLoggingEnabled = preferences.getBoolean(KEY_HTTP_DETAIL_LOGGING_ENABLED, false)
        setHttpDetailLoggingEnabled(savedLoggingEnabled)
    }

    /**
     * Cached at construction like the HTTP flag. The restore call in init then forwards the same
     * stored value to PelraLin.
     */
    private var nlogDetailLoggingEnabled: Boolean =
        preferences.getBoolean(KEY_NLOG_DETAIL_LOGGING_ENABLED, false)

    fun setNlogDetailLoggingEnabled(enabled: Boolean) {
        nlogDetailLoggingEnabled = enabled
        preferences.edit {
            putBoolean(KEY_NLOG_DETAIL_LOGGING_ENABLED, enabled)
        }
        // Receives the argument itself rather than isNlogDetailLoggingEnabled, so release gating
        // does not apply to this call.
        PelraLin.setLoggingEnabled(enabled)
    }

    val isNlogDetailLoggingEnabled: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            nlogDetailLoggingEnabled
        }

    // 저장된 설정으로 로그 레벨 복원
    fun restoreNlogDetailLogging() {
        val savedLoggingEnabled = preferences.getBoolean(KEY_NLOG_DETAIL_LOGGING_ENABLED, false)
        // Routed through the setter so PelraLin receives the saved value when this instance is
        // created.
        setNlogDetailLoggingEnabled(savedLoggingEnabled)
    }

    // 화면 캡처 허용 강제
    private var screenCaptureForceAllowed: Boolean = preferences.getBoolean(KEY_SCREEN_CAPTURE_FORCE_ALLOWED, false)

    /**
     * Only caches and persists the flag; anything that acts on it has to read
     * isScreenCaptureForceAllowed.
     */
    fun setScreenCaptureForceAllowed(allowed: Boolean) {
        screenCaptureForceAllowed = allowed
        preferences.edit {
            putBoolean(KEY_SCREEN_CAPTURE_FORCE_ALLOWED, allowed)
        }
    }

    val isScreenCaptureForceAllowed: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            screenCaptureForceAllowed
        }

    private val bottomCardstackRemoved: Boolean = preferences.getBoolean(KEY_BOTTOM_CARDSTACK_REMOVED, false)

    // 앱 실행 시 배너 초기화
    private var bannerResetOnLaunch: Boolean = preferences.getBoolean(KEY_BANNER_RESET_ON_LAUNCH, false)

    /**
     * Only stores the flag. The getter keeps returning it on every launch until it is set false
     * again.
     */
    fun setBannerResetOnLaunch(reset: Boolean) {
        bannerResetOnLaunch = reset
        preferences.edit {
            putBoolean(KEY_BANNER_RESET_ON_LAUNCH, reset)
        }
    }

    val isBannerResetOnLaunch: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            bannerResetOnLaunch
        }

    private var appStartingBannerResetOnLaunch: Boolean =
        preferences.getBoolean(KEY_APP_STARTING_BANNER_RESET_ON_LAUNCH, false)

    fun setAppStartingBannerResetOnLaunch(reset: Boolean) {
        appStartingBannerResetOnLaunch = reset
        preferences.edit {
            putBoolean(KEY_APP_STARTING_BANNER_RESET_ON_LAUNCH, reset)
        }
    }

    val isAppStartingBannerResetOnLaunch: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            appStartingBannerResetOnLaunch
        }

    // 증권 온보딩 초기화
    private var stockOnboardingResetOnLaunch: Boolean = preferences.getBoolean(KEY_STOCK_ONBOARDING_RESET_ON_LAUNCH, false)

    fun setStockOnboardingResetOnLaunch(reset: Boolean) {
        stockOnboardingResetOnLaunch = reset
        preferences.edit {
            putBoolean(KEY_STOCK_ONBOARDING_RESET_ON_LAUNCH, reset)
        }
    }

    val isStockOnboardingResetOnLaunch
        get() = if (isReleaseBuild) {
            false
        } else {
            stockOnboardingResetOnLaunch
        }

    /**
     * 백신 테스트용 설정 플래그
     */
    private var antivirusTest: Boolean = preferences.getBoolean(KEY_ANTIVIRUS_TEST, false)

    fun setAntivirusTest(use: Boolean) {
        antivirusTest = use
        preferences.edit {
            putBoolean(KEY_ANTIVIRUS_TEST, use)
        }
    }

    val isAntivirusTest: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            antivirusTest
        }

    private var shouldShowResolution: Boolean = preferences.getBoolean(KEY_SHOULD_SHOW_RESOLUTION, false)

    fun setShouldShowResolution(shouldShowResolution: Boolean) {
        // The parameter shadows the property, hence the this. on the assignment. Inside edit, the
        // bare name is the parameter, which holds the same value.
        this.shouldShowResolution = shouldShowResolution
        preferences.edit {
            putBoolean(KEY_SHOULD_SHOW_RESOLUTION, shouldShowResolution)
        }
    }

    val isShouldShowResolution: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            shouldShowResolution
        }

    /**
     * 개발용 시스템 공지 활성화 설정
     */
    private var devSystemNoticeEnabled: Boolean = preferences.getBoolean(KEY_DEV_SYSTEM_NOTICE_ENABLED, false)

    fun setDevSystemNoticeEnabled(isEnabled: Boolean) {
        devSystemNoticeEnabled = isEnabled
        preferences
            .edit {
                putBoolean(KEY_DEV_SYSTEM_NOTICE_ENABLED, isEnabled)
            }
    }

    val isDevSystemNoticeEnabled: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            devSystemNoticeEnabled
        }

    private var overseasCountryManualMode: Boolean = preferences.getBoolean(KEY_OVERSEAS_COUNTRY_MANUAL_MODE, false)

    /**
     * The parameter shadows the property of the same name, so the property is reached through an
     * explicit qualifier.
     */
    fun setOverseasCountryManualMode(overseasCountryManualMode: Boolean) {
        this.overseasCountryManualMode = overseasCountryManualMode
        preferences
            .edit {
                // Inside the edit block the receiver is the Editor, so the qualified
                // this@DevSettingProvider is needed to reach the property. That property was
                // assigned the argument a line earlier, so the value written equals the argument.
                putBoolean(KEY_OVERSEAS_COUNTRY_MANUAL_MODE, this@DevSettingProvider.overseasCountryManualMode)
            }
    }

    val isOverseasCountryManualMode: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            overseasCountryManualMode
        }

    private var forceLandingNudge: Boolean = preferences.getBoolean(KEY_FORCE_LANDING_NUDGE, false)

    fun setForceLandingNudge(forceLandingNudge: Boolean) {
        this.forceLandingNudge = forceLandingNudge
        preferences
            .edit {
                putBoolean(KEY_FORCE_LANDING_NUDGE, forceLandingNudge)
            }
    }

    val isForceLandingNudge: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            forceLandingNudge
        }

    /** Whether the pay screen requests nudge ads: always in release builds, else as stored (default on). */
    fun isNudgeAdEnabled(): Boolean = isReleaseBuild || preferences.getBoolean(KEY_NUDGE_AD_ENABLED, true)

    /**
     * QrCode 로고 면적 비율
     */
    private var qrCodeLogoAreaPercent: Int = preferences.getInt(KEY_QR_CODE_LOGO_AREA_PERCENT, 20)

    /**
     * No range check: any Int, including a negative value or one over 100, is cached and stored as
     * given.
     */
    fun setQrCodeLogoAreaPercent(logoAreaPercent: Int) {
        qrCodeLogoAreaPercent = logoAreaPercent
        preferences
            .edit {
                putInt(KEY_QR_CODE_LOGO_AREA_PERCENT, logoAreaPercent)
            }
    }

    /**
     * Release builds always get 20, the same value used as the stored default when no key exists.
     */
    val getQrCodeLogoAreaPercent: Int
        get() = if (isReleaseBuild) {
            20
        } else {
            qrCodeLogoAreaPercent
        }

    /**
     * ErrorCorrection 레벨
     */
    private var errorCorrectionLevel: ErrorCorrectionLevel = (
            runCatching {
                // valueOf throws when the stored string names no constant, and runCatching turns
                // that into null so the QrCodeConfig default is used. When no key is stored, the
                // default's own string is parsed instead. If that parse also fails, the same
                // fallback applies.
                ErrorCorrectionLevel.valueOf(
                    preferences.getString(
                        KEY_QR_CODE_ERROR_CORRECTION_LEVEL,
                        null,
                    ) ?: QrCodeConfig.qrCodeErrorCorrectionLevel.toString(),
                )
            }.getOrNull()
                ?: QrCodeConfig.qrCodeErrorCorrectionLevel
            )

    /**
     * Stored as toString(), which the loader above parses back with valueOf.
     */
    fun setErrorCorrectionLevel(errorCorrectionLevel: ErrorCorrectionLevel) {
        this.errorCorrectionLevel = errorCorrectionLevel
        preferences
            .edit {
                putString(KEY_QR_CODE_ERROR_CORRECTION_LEVEL, errorCorrectionLevel.toString())
            }
    }

    /**
     * Release builds ignore the stored level and use QrCodeConfig's level directly.
     */
    val getErrorCorrectionLevel: ErrorCorrectionLevel
        get() = if (isReleaseBuild) {
            QrCodeConfig.qrCodeErrorCorrectionLevel
        } else {
            errorCorrectionLevel
        }

    private var forceSendFdsCountryCodeErrorValue: Boolean =
        preferences.getBoolean(KEY_FORCE_SEND_FDS_COUNTRY_CODE_ERROR_VALUE, false)

    fun setForceSendFdsCountryCodeErrorValue(enable: Boolean) {
        forceSendFdsCountryCodeErrorValue = enable
        preferences
            .edit {
                putBoolean(KEY_FORCE_SEND_FDS_COUNTRY_CODE_ERROR_VALUE, enable)
            }
    }

    val isForceSendFdsCountryCodeErrorValue: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            forceSendFdsCountryCodeErrorValue
        }

    private var forceEnableCsmrCoupon = preferences.getBoolean(KEY_FORCE_ENABLE_CSMR_COUPON, false)

    fun setForceEnableCsmrCoupon(enable: Boolean) {
        forceEnableCsmrCoupon = enable
        preferences
            .edit {
                putBoolean(KEY_FORCE_ENABLE_CSMR_COUPON, enable)
            }
    }

    val isForceEnableCsmrCoupon
        get() = if (isReleaseBuild) {
            false
        } else {
            forceEnableCsmrCoupon
        }

    private var enableAppNoticeSnoozeTypeTest = preferences.getBoolean(KEY_ENABLE_APP_NOTICE_SNOOZE_TYPE_TEST, false)

    val isEnableAppNoticeSnoozeTypeTest
        get() = if (isReleaseBuild) {
            false
        } else {
            enableAppNoticeSnoozeTypeTest
        }

    fun setEnableAppNoticeSnoozeTypeTest(enable: Boolean) {
        enableAppNoticeSnoozeTypeTest = enable
        preferences.edit {
            putBoolean(KEY_ENABLE_APP_NOTICE_SNOOZE_TYPE_TEST, enable)
        }
    }

    /**
     * 0L is the stored default, and getAppNoticeNowTime treats it as unset.
     */
    private var appNoticeNowTime: Long = preferences.getLong(KEY_APP_NOTICE_NOW_TIME, 0L)

    /**
     * Storing 0L clears the override, because the getter maps 0 to null.
     */
    fun setAppNoticeNowTime(nowTime: Long) {
        appNoticeNowTime = nowTime
        preferences.edit {
            putLong(KEY_APP_NOTICE_NOW_TIME, nowTime)
        }
    }

    /**
     * Nullable, unlike the other getters: null stands for both a release build and an unset time.
     */
    val getAppNoticeNowTime: Long?
        get() = if (isReleaseBuild) {
            null
        } else {
            // Example: a stored 0 yields null; a stored 5000 yields 5000.
            appNoticeNowTime.takeIf { it != 0L }
        }

    /**
     * getString is nullable in the platform signature, so ?: "" keeps the field non-null. The
     * empty string is also what clearForceSetLocation sets and what release builds return.
     */
    private var forceSetLocationX: String = preferences.getString(KEY_FORCE_SET_LOCATION_X, "") ?: ""

    private var forceSetLocationY: String = preferences.getString(KEY_FORCE_SET_LOCATION_Y, "") ?: ""

    /**
     * Both coordinates go through one editor, so they are written together. The strings are stored
     * without validation.
     */
    fun setForceSetLocation(x: String, y: String) {
        forceSetLocationX = x
        forceSetLocationY = y
        preferences.edit {
            putString(KEY_FORCE_SET_LOCATION_X, x)
            putString(KEY_FORCE_SET_LOCATION_Y, y)
        }
    }

    /**
     * Release builds return an empty string instead of the cached value; the same holds for the Y
     * getter.
     */
    fun getForceSetLocationX(): String {
        if (isReleaseBuild) return ""
        return forceSetLocationX
    }

    fun getForceSetLocationY(): String {
        if (isReleaseBuild) return ""
        return forceSetLocationY
    }

    /**
     * Removes the keys rather than writing empty strings. The next construction reads the
     * getString default of "" either way.
     */
    fun clearForceSetLocation() {
        forceSetLocationX = ""
        forceSetLocationY = ""
        preferences.edit {
            remove(KEY_FORCE_SET_LOCATION_X)
            remove(KEY_FORCE_SET_LOCATION_Y)
        }
    }

    /**
     * No cached field: the preferences are read on each call, so a write made by setForceNgenMode
     * is visible on the next call.
     */
    val isForceNgenMode: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            preferences.getBoolean(KEY_FORCE_NGEN_MODE, false)
        }

    /**
     * Writes only the preference, since the getter reads the file directly.
     */
    fun setForceNgenMode(enable: Boolean) {
        preferences.edit {
            putBoolean(KEY_FORCE_NGEN_MODE, enable)
        }
    }

    private val ignoreNgenBannerSnooze: Boolean = preferences.getBoolean(KEY_IGNORE_NGEN_BANNER_SNOOZE, false)

    /**
     * Also reads the preferences on every call instead of a value cached at construction.
     */
    val isIgnoreNgenBannerSnooze: Boolean
        get() = if (isReleaseBuild) {
            false
        } else {
            preferences.getBoolean(KEY_IGNORE_NGEN_BANNER_SNOOZE, false)
        }

    /**
     * Persists only; the getter picks the new value up on its next read.
     */
    fun setIgnoreNgenBannerSnooze(ignore: Boolean) {
        preferences.edit {
            putBoolean(KEY_IGNORE_NGEN_BANNER_SNOOZE, ignore)
        }
    }

    // 생성 시 로그 설정을 복원하고 강제 위치를 초기화한다
    init {
        // init runs after every property initializer above it, so the cached fields already hold
        // their stored values when the restores run. The restores then push those values to the
        // logging collaborators.
        restoreHttpDetailLogging()
        restoreNlogDetailLogging()
        // The forced location is wiped at every construction, so it lasts only until this object
        // is created again.
        clearForceSetLocation()
    }

    // true이면 모든 개발 설정을 무시하고 기본값을 사용한다
    val isReleaseBuild: Boolean
        get() = FeatureFlag.isEnabled()

    /**
     * Keys are public constants. Changing a value orphans whatever is already stored under the old
     * string, and the matching getter then falls back to its default.
     */
    companion object {
        const val KEY_HTTP_DETAIL_LOGGING_ENABLED = "key_http_detail_logging_enabled"
        const val KEY_NLOG_DETAIL_LOGGING_ENABLED = "key_nlog_detail_logging_enabled"
        const val KEY_SCREEN_CAPTURE_FORCE_ALLOWED = "key_screen_capture_force_allowed"
        const val KEY_BOTTOM_CARDSTACK_REMOVED = "key_bottom_cardstack_removed"
        const val KEY_BANNER_RESET_ON_LAUNCH = "key_banner_reset_on_launch"
        const val KEY_APP_STARTING_BANNER_RESET_ON_LAUNCH = "key_app_starting_banner_reset_on_launch"
        const val KEY_STOCK_ONBOARDING_RESET_ON_LAUNCH = "key_stock_onboarding_reset_on_launch"
        const val KEY_SHOULD_SHOW_RESOLUTION = "key_should_show_resolution"
        const val KEY_DEV_SYSTEM_NOTICE_ENABLED = "key_dev_system_notice_enabled"
        const val KEY_OVERSEAS_COUNTRY_MANUAL_MODE = "key_overseas_country_manual_mode"
        const val KEY_FORCE_LANDING_NUDGE = "key_force_landing_nudge"
        const val KEY_NUDGE_AD_ENABLED = "key_nudge_ad_enabled"
        const val KEY_QR_CODE_ERROR_CORRECTION_LEVEL = "key_qr_code_error_correction_level"
        const val KEY_QR_CODE_LOGO_AREA_PERCENT = "key_qr_code_logo_area_percent"
        const val KEY_FORCE_SEND_FDS_COUNTRY_CODE_ERROR_VALUE = "key_force_send_fds_country_code_error_value"
        const val KEY_FORCE_ENABLE_CSMR_COUPON = "key_force_enable_csmr_coupon"
        const val KEY_ENABLE_APP_NOTICE_SNOOZE_TYPE_TEST = "key_enable_app_notice_snooze_type_test"
        const val KEY_APP_NOTICE_NOW_TIME = "key_app_notice_now_time"
        const val KEY_FORCE_SET_LOCATION_X = "key_force_set_location_x"
        const val KEY_FORCE_SET_LOCATION_Y = "key_force_set_location_y"
        const val KEY_FORCE_NGEN_MODE = "key_force_ngen_mode"
        const val KEY_IGNORE_NGEN_BANNER_SNOOZE = "key_ignore_ngen_banner_snooze"
        const val KEY_ANTIVIRUS_TEST = "key_antivirus_test"
    }
}
