/*
 * Resolves a Country from three sources: an in-memory code set by callers, the injected
 * PayAppCountryProvider, and the manual code saved in CommonPreferencesRepository, with
 * DevSettingProvider deciding whether manual mode applies. retrieveCountry prefers them in that
 * order and replaces unsupported results with the fallback, while resolveDefaultCountry and
 * resolveCountryWithOverride read only the provider or manual code and never the in-memory code.
 */
package app.di.providers

import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import country.Country
import app.devsettings.DevSettingProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 国家・地域情報を扱うクラスです。
 */
@javax.inject.Singleton
class PayAppCountryRetriever @javax.inject.Inject constructor(
    private val countryProvider: PayAppCountryProvider,
    private val devSettingProvider: DevSettingProvider,
    private val preferencesRepository: CommonPreferencesRepository,
) {
    /**
     * Null until setRecentCountryCode runs, and null again after clearRecentCountry.
     */
    private val recentCountryCodeState = MutableStateFlow<String?>(null)
    private val recentCountryCodeFlow: StateFlow<String?> = recentCountryCodeState.asStateFlow()

    /**
     * 現在の国家・地域情報をセットします。
     */
    fun setRecentCountryCode(payAppCountry: Country) {
        recentCountryCodeState.value = payAppCountry.countryCode
    }

    /**
     * 現在の国家・地域情報を取得します。
     */
    fun getRecentCountryFlow(): StateFlow<String?> {
        return recentCountryCodeFlow
    }

    /**
     * 現在の国家・地域情報のインメモリでのキャッシュをクリアします
     */
    fun clearRecentCountry() {
        recentCountryCodeState.value = null
    }

    /**
     * 国家・地域情報を取得します。
     * 1. インメモリに保持された国家・地域情報が存在する場合はそれを使用
     * 2. 存在しない場合は countryProvider の国家・地域情報を使用し、
     *    それも不明かつ手動設定モードの場合は手動設定された国家・地域情報を使用
     * 3. 未対応の国家コードの場合はフォールバックの国家・地域情報を返却
     *
     * @return 国家・地域情報
     */
    fun retrieveCountry(): Country {
        // The provider is queried on every call, even when the in-memory code then takes
        // precedence.
        var payAppCountry = countryProvider.getCountry()

        val recentyUsedPayAppCountry = Country.from(recentCountryCodeFlow.value)
        if (recentyUsedPayAppCountry != Country.Unknown) {
            payAppCountry = recentyUsedPayAppCountry
        } else if (payAppCountry == Country.Unknown
            && devSettingProvider.isOverseasCountryManualMode
        ) {
            // For example, with no usable in-memory code, a provider result of Unknown and manual
            // mode on, the saved manual code is used.
            payAppCountry = Country.from(preferencesRepository.getManualCountryCode())
        }

        // Checked after all overrides, so an unsupported cached or manual code is also replaced by
        // the fallback.
        if (Country.isUnsupported(payAppCountry.countryCode)) {
            return Country.from(Country.fallbackCountryCode())
        }

        return payAppCountry
    }

    /**
     * 手動設定モードでなければ countryProvider の国家・地域情報を、
     * 手動設定モードであれば手動設定された国家・地域情報を返却
     */
    fun resolveDefaultCountry(): Country {
        // Unlike retrieveCountry, this ignores the in-memory code and applies no unsupported-code
        // fallback.
        return if (devSettingProvider.isOverseasCountryManualMode.not()) {
            countryProvider.getCountry()
        } else {
            Country.from(preferencesRepository.getManualCountryCode())
        }
    }

    /**
     * デバッグ設定による override を考慮した国家・地域情報を取得.
     */
    fun resolveCountryWithOverride(): Country {
        return if (devSettingProvider.isOverseasCountryManualMode) {
            // The error flag substitutes a fixed code string in place of the saved manual code.
            if (devSettingProvider.isForceSendFdsCountryCodeErrorValue) {
                Country.from("30000")
            } else {
                Country.from(preferencesRepository.getManualCountryCode())
            }
        } else {
            resolveDefaultCountry()
        }
    }
}
