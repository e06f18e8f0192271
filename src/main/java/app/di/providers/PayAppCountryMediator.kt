/*
 * Keeps the current Country in a StateFlow that starts at Country.Initial and is filled by asking
 * PayAppCountryRetriever, while the last used code is persisted through
 * CommonPreferencesRepository. refreshCountry resolves and stores the country once, or again when
 * forced; setCountry overrides it and also pins the retriever's in-memory code, so later
 * resolutions return it until clearRetrievedCountry runs. Both paths call logCountryChange, which
 * emits on domesticEvents when the code moves to the domestic one.
 */
package app.di.providers

import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import com.pririnor.payapp.core.support.createDropOldestFlow
import country.Country
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

/**
 * 国家コードの状態を保持し、その変化を通知するクラスです。
 */
@javax.inject.Singleton
public class PayAppCountryMediator @javax.inject.Inject constructor(
    private val retriever: PayAppCountryRetriever,
    private val preferencesRepository: CommonPreferencesRepository,
) {

    private val countryState = MutableStateFlow<Country>(Country.Initial)
    /**
     * Clears only the retriever's in-memory code, not countryState, so refreshCountry without
     * forceUpdate still returns the cached country.
     */
    public fun clearRetrievedCountry() {
        retriever.clearRecentCountry()
    }

    private fun logCountryChange(
        recentlyUsedCountryCode: String?,
        newCountryCode: String?,
    ) {
        val isRecentlyCountryCodeOverseas =
            recentlyUsedCountryCode == Country.Domestic.countryCode

        val isNewCountryCodeDomestic =
            newCountryCode == Country.Domestic.countryCode

        Logger.d(
            "recentlyUsedCountryCode: $recentlyUsedCountryCode, isRecentlyCountryCodeOverseas: ${!isRecentlyCountryCodeOverseas}, isNewCountryCodeDomestic: $isNewCountryCodeDomestic",
        )
        // Emits only when the previous code differs from Country.Domestic's code and the new one
        // equals it; tryEmit does not suspend and its result is ignored.
        if (!isRecentlyCountryCodeOverseas && isNewCountryCodeDomestic) {
            domesticEvent.tryEmit(true)
        }
    }

    /**
     * 国家コードの最新状態を保持するためのFlow
     */
    public val countryFlow: StateFlow<Country> = countryState.asStateFlow()

    /**
     * DevSettings の override を考慮した国家のみを取得します。実際の更新は行わないです。
     */
    public fun getResolvedCountry() = retriever.resolveCountryWithOverride()

    /**
     * DevSettings の手動設定モードを考慮したデフォルトの国家を取得します。
     */
    public fun getDefaultCountry() = retriever.resolveDefaultCountry()

    /**
     * 国家コードを更新するメソッド
     * @param forceUpdate 既に取得済みかに関わらず再取得する場合はtrue
     * @param onCountryChanged 最終利用の国家コードと異なる場合に実行されるコールバック
     */
    @Suppress("NestedBlockDepth")
    public fun refreshCountry(
        forceUpdate: Boolean = false,
        onCountryChanged: OnCountryChange = {},
    ): Country {
        // Resolution runs only when forced or while the state is still Initial; otherwise the
        // cached value is returned unchanged.
        if (forceUpdate || countryFlow.value == Country.Initial) {
            // インメモリの国家コード、countryProvider の国家コード、手動設定の国家コードを参照してCountryを取得する
            val country = retriever.retrieveCountry()

            // 最終利用の国家コードと異なる場合
            if (country.countryCode != preferencesRepository.getRecentlyUsedCountryCode()) {
                logCountryChange(
                    preferencesRepository.getRecentlyUsedCountryCode() ?: "",
                    country.countryCode,
                )
                // The callback runs before the new code is persisted and before countryState
                // changes, so countryFlow still shows the previous country inside it.
                onCountryChanged(country)
            }
            // 取得した国家コードを保持
            preferencesRepository.setRecentlyUsedCountryCode(country)
            countryState.value = country
        }

        return runCatching { countryFlow.value }.getOrDefault(Country.fallbackCountry())
    }

    /**
     * 開発者設定などから強制的に国家・地域を設定するメソッド。
     */
    public fun setCountry(payAppCountry: Country) {
        logCountryChange(
            preferencesRepository.getRecentlyUsedCountryCode() ?: "",
            payAppCountry.countryCode,
        )
        // Pinning the in-memory code makes later retrieveCountry calls prefer this country over
        // the provider; unlike refreshCountry, no onCountryChanged callback runs here.
        retriever.setRecentCountryCode(payAppCountry)

        preferencesRepository.setRecentlyUsedCountryCode(payAppCountry)
        countryState.value = payAppCountry
    }

    /**
     * 開発者設定から強制的に国家・地域を手動設定として保存するメソッド。
     */
    public fun saveCountry(payAppCountry: Country) {
        // Writes only the manual code, which the retriever reads while manual mode is on;
        // countryState is left as is.
        preferencesRepository.setManualCountryCode(payAppCountry)
    }

    /**
     * 国内以外の国家コードから国内の国家コードに変化した場合に流れてくる
     */
    private val domesticEvent: MutableSharedFlow<Boolean> = createDropOldestFlow()
    public val domesticEvents: SharedFlow<Boolean> = domesticEvent.asSharedFlow()
}

public typealias OnCountryChange = (payAppCountry: Country) -> Unit
