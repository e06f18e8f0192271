/*
 * Keeps the payment feature's settings in one SharedPreferences file named payment_preferences,
 * obtained from SecureSharedPreferenceFactory and opened only on first use. Most members are plain
 * getter and setter pairs, each reading or writing one key with its own default. Card choices,
 * currency results and coupon tooltip codes are stored as JSON strings through getJson(). The init
 * block keeps this state in step with sign-in: a coroutine on the application scope watches the
 * auth state, copies the last used card once after sign-in, and writes defaults back on sign-out.
 */
package com.pririnor.payapp.feature.pay.core.support

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import auth.session2.AuthState
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.extension.getJson
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.feature.pay.core.data.model.NPayEstimatedCurrencyResult
import com.pririnor.payapp.feature.pay.core.domain.entity.LastUsedNPayCard
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class PaymentPreferencesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authSession: AuthSession,
    private val commonPreferencesRepository: CommonPreferencesRepository,
    private val applicationScope: AppCoroutineScope,
) {
    companion object {
        const val PREFERENCES_FILE_NAME = "payment_preferences"

        const val KEY_PAY_METHOD = "key_pay_method"
        const val KEY_NPAY_POINTS_SHOWING = "key_npay_points_showing"  // 네이버페이 포인트 잔액 표시여부
        const val KEY_NPAY_CARDLIST_TOOLTIP_SHOWING = "key_npay_cardlist_tooltip_showing"
        const val KEY_NPAY_CACHED_CARD_COUNT = "key_npay_cached_card_count" // 네이버페이 카드 수 캐시
        /**
         * Default for the cached card count, meaning no count is cached yet; sign-out writes it
         * back as well.
         */
        const val UNSET_VALUE: Int = -1
        const val KEY_NPAY_FAMILY_ACCOUNT_NO: String = "key_npay_family_account_no" // 네이버페이 가족계좌 ID

        const val KEY_LAST_USED_CARD = "key_last_used_card"
        const val KEY_MST_LAST_USED_CARD = "key_mst_last_used_card"

        const val KEY_RIGHT_AWAY_PAY_GUIDE_EXPOSED = "key_right_away_pay_guide_exposed"
        const val KEY_MST_SWIPE_HELP = "key_mst_swipe_help"
        const val KEY_TRANSPORT_PERMISSION_TRANSFER_AGREEMENT = "key_transport_permission_transfer_agreement"
        const val KEY_DONT_SHOW_MST_POSITION_HELP_AGAIN = "key_dont_show_mst_position_help_again"
        const val KEY_AUTO_CHARGE_INFO_TEXT_SHOWING = "key_auto_charge_info_text_showing"
        const val KEY_LAST_USED_CARD_ALIAS = "key_last_used_card"
        const val KEY_LAST_USED_CARD_COPIED = "key_last_used_card_copied"

        const val KEY_CSMR_COUPON_TOOLTIP_SHOWN = "key_csmr_coupon_tooltip_shown"

        /**
         * Each currency gets its own key, so "USD" is stored under "key_currency_USD".
         */
        const val KEY_CURRENCY_PREFIX = "key_currency_"
    }
    // region ============== [ Vars ] ==============

    private val preferencesLazy: SharedPreferences by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first calls from the init coroutine
        // and from callers open the file only once.
        SecureSharedPreferenceFactory.getSharedPreferences(context, PREFERENCES_FILE_NAME)
    }


    // endregion ==========================


    // region ============== [ Init ] ==============

    init {
        // collect runs for as long as applicationScope lives and handles each auth state in order,
        // one at a time.
        applicationScope.launch {
            authSession.authState.collect { authState ->
                when(authState){
                    is AuthState.Authenticated -> {
                        // The card is copied only on a first visit, when the copied flag is unset
                        // and a stored card decodes to something other than EMPTY; otherwise the
                        // flag is simply set, so no later emission will copy.
                        if (commonPreferencesRepository.isFirstVisited()) {
                            if (!isLastUsedCardCopied() && getLastUsedCard() != LastUsedNPayCard.EMPTY) {
                                // 기존 정보로 남아있던 마지막으로 사용한 카드 데이터 있다면 Copy
                                saveLastUsedCard(getLastUsedCard())
                                // The MST slot receives the same card, so both slots start out
                                // equal.
                                saveMstLastUsedCard(getLastUsedCard())
                                // Setting the flag here stops the copy from running again on later
                                // Authenticated emissions.
                                markLastUsedCardCopied()
                            }
                        } else {
                            markLastUsedCardCopied()
                        }
                    }
                    is AuthState.Unauthenticated -> {
                        // On sign-out the defaults are restored: NAVER_PAY, family account -1,
                        // card count UNSET_VALUE, and the point card in both last-used slots.
                        savePayMethod(PayMethodService.NAVER_PAY)
                        saveFamilyAccountNo(-1L)
                        saveCachedCardCount(UNSET_VALUE)
                        saveLastUsedCard(NPayCardDetail.getPointCard().lastUsedCard)
                        saveMstLastUsedCard(NPayCardDetail.getPointCard().lastUsedCard)
                    }
                }
            }
        }
    }

    // endregion ==========================


    // region ============== [ Functions ] ==============

    private fun getPreferences() = preferencesLazy

    /**
     * Gives callers direct access to the underlying SharedPreferences, for keys this class does
     * not wrap.
     */
    fun preferences() = getPreferences()

    /**
     * 결제수단 조회
     */
    fun getPayMethod(): PayMethodService {
        // A missing key gives NAVER_PAY. A stored name that matches no constant makes valueOf
        // throw, and the catch also gives NAVER_PAY.
        return try {
            val payMethodString = getPreferences().getString(KEY_PAY_METHOD, null)
            payMethodString?.let {
                PayMethodService.valueOf(it)
            } ?: PayMethodService.NAVER_PAY
        } catch (e: Throwable) {
            PayMethodService.NAVER_PAY
        }
    }

    /**
     * 결제수단 저장
     */
    fun savePayMethod(payMethodService: PayMethodService) {
        getPreferences().edit {
            // The enum is stored by name, so renaming a constant turns older stored values into
            // the NAVER_PAY fallback.
            putString(KEY_PAY_METHOD, payMethodService.name)
        }
    }

    /**
     * Defaults to true, so points are shown until the user turns them off.
     */
    fun isNPayPointsShowing() = getPreferences().getBoolean(KEY_NPAY_POINTS_SHOWING, true)

    fun setNPayPointsShowing(nPayPointsShowingState: Boolean) {
        getPreferences().edit {
            putBoolean(KEY_NPAY_POINTS_SHOWING, nPayPointsShowingState)
        }
    }

    /**
     * Defaults to true until the tooltip is dismissed and false is saved.
     */
    fun isNPayCardListTooltipShowing() = getPreferences().getBoolean(KEY_NPAY_CARDLIST_TOOLTIP_SHOWING, true)

    fun setNPayCardListTooltipShowing(isVisible: Boolean) {
        getPreferences().edit {
            putBoolean(KEY_NPAY_CARDLIST_TOOLTIP_SHOWING, isVisible)
        }
    }

    /**
     * Returns -1 until a count is saved, and again after sign-out.
     */
    fun getCachedCardCount() = getPreferences().getInt(KEY_NPAY_CACHED_CARD_COUNT, UNSET_VALUE)

    fun saveCachedCardCount(cardCount: Int) {
        getPreferences().edit {
            putInt(KEY_NPAY_CACHED_CARD_COUNT, cardCount)
        }
    }

    /**
     * -1L means no family account is stored, the same value sign-out writes.
     */
    fun getFamilyAccountNo() = getPreferences().getLong(KEY_NPAY_FAMILY_ACCOUNT_NO, -1L)

    fun saveFamilyAccountNo(accId: Long) {
        getPreferences().edit {
            putLong(KEY_NPAY_FAMILY_ACCOUNT_NO, accId)
        }
    }

    /**
     * 마지막으로 사용한 카드 조회
     */
    private fun getLastUsedCard(): LastUsedNPayCard {
        // Decode failures are not caught here, so bad JSON throws into the caller, which is the
        // init collector.
        val lastUsedCard = getPreferences().getString(KEY_LAST_USED_CARD, null)
        return lastUsedCard?.let {
            getJson().decodeFromString<LastUsedNPayCard>(it)
        } ?: LastUsedNPayCard.EMPTY
    }

    fun getLastUsedCardWithDefault(): LastUsedNPayCard {
        // The default is the point card encoded as JSON, so a missing key decodes to the point
        // card and the !! cannot hit null.
        val lastUsedCard = getPreferences().getString(KEY_LAST_USED_CARD, getJson().encodeToString(NPayCardDetail.getPointCard().lastUsedCard))
        return getJson().decodeFromString<LastUsedNPayCard>(lastUsedCard!!)
    }

    fun saveLastUsedCard(nPayCard: LastUsedNPayCard?) {
        getPreferences().edit {
            // A null card makes putString(null), which SharedPreferences treats as removing the
            // key; the getters then fall back to their defaults.
            putString(KEY_LAST_USED_CARD, nPayCard?.let {
                getJson().encodeToString(it)
            })
        }
    }

    private fun isLastUsedCardCopied() = getPreferences().getBoolean(KEY_LAST_USED_CARD_COPIED, false)

    private fun markLastUsedCardCopied() {
        getPreferences().edit {
            putBoolean(KEY_LAST_USED_CARD_COPIED, true)
        }
    }

    /**
     * MST 마지막으로 사용한 카드 조회
     */
    fun getMstLastUsedCard(): LastUsedNPayCard {
        // Same fallback as getLastUsedCardWithDefault: with no stored value, the point card is
        // returned.
        val mstLastUsedCard = getPreferences().getString(KEY_MST_LAST_USED_CARD, getJson().encodeToString(NPayCardDetail.getPointCard().lastUsedCard))
        return getJson().decodeFromString<LastUsedNPayCard>(mstLastUsedCard!!)
    }

    fun saveMstLastUsedCard(nPayCard: LastUsedNPayCard?) {
        getPreferences().edit {
            putString(KEY_MST_LAST_USED_CARD, nPayCard?.let {
                // Passing null removes the MST key, so later reads return the point card.
                getJson().encodeToString(it)
            })
        }
    }

    fun setRightAwayPayGuideExposed(exposed: Boolean) {
        getPreferences().edit {
            putBoolean(KEY_RIGHT_AWAY_PAY_GUIDE_EXPOSED, exposed)
        }
    }

    /**
     * Defaults to false, so the guide counts as not yet shown.
     */
    fun isRightAwayPayGuideExposed() = getPreferences().getBoolean(KEY_RIGHT_AWAY_PAY_GUIDE_EXPOSED, false)
    
    fun isTransportPermissionTransferAgreed() = getPreferences().getBoolean(KEY_TRANSPORT_PERMISSION_TRANSFER_AGREEMENT, false)

    fun setTransportPermissionTransferAgreement(agree: Boolean) {
        getPreferences().edit {
            putBoolean(KEY_TRANSPORT_PERMISSION_TRANSFER_AGREEMENT, agree)
        }
    }

    /**
     * Defaults to false until the user opts out of the MST position help.
     */
    fun isDontShowMstPositionHelpAgain() = getPreferences().getBoolean(KEY_DONT_SHOW_MST_POSITION_HELP_AGAIN, false)

    fun setDontShowMstPositionHelpAgain(agree: Boolean) {
        getPreferences().edit {
            putBoolean(KEY_DONT_SHOW_MST_POSITION_HELP_AGAIN, agree)
        }
    }

    fun setAutoChargeInfoTextShowing(isVisible: Boolean) {
        getPreferences().edit {
            putBoolean(KEY_AUTO_CHARGE_INFO_TEXT_SHOWING, isVisible)
        }
    }

    /**
     * Defaults to true until false is saved.
     */
    fun isAutoChargeInfoTextShowing() = getPreferences().getBoolean(KEY_AUTO_CHARGE_INFO_TEXT_SHOWING, true)

    fun setMstSwipeHelp(isVisible: Boolean) {
        getPreferences().edit {
            putBoolean(KEY_MST_SWIPE_HELP, isVisible)
        }
    }
    
    /**
     * Defaults to true, so the swipe help is shown until it is turned off.
     */
    fun isMstSwipeHelp() = getPreferences().getBoolean(KEY_MST_SWIPE_HELP, true)

    fun resetCsmrCouponTooltipShown() {
        getPreferences().edit {
            // Stores an empty JSON array, which clears every recorded tooltip code.
            putString(KEY_CSMR_COUPON_TOOLTIP_SHOWN, "[]")
        }
    }

    /**
     * @return 이미 표시한 쿠폰 Tooltip 코드 목록
     */
    private fun getCsmrCouponTooltipShown(): MutableSet<Int> {
        // A missing key decodes "[]" to an empty mutable set; a non-array value would make the
        // decode throw.
        return getJson().decodeFromString<MutableSet<Int>>(
            getPreferences().getString(KEY_CSMR_COUPON_TOOLTIP_SHOWN, "[]")!!
        )
    }

    /**
     * @return [nthProviding] 의 코드가 [KEY_CSMR_COUPON_TOOLTIP_SHOWN] 안에 전부 포함된 코드인지 여부 return
     */
    fun containsCsmrCouponTooltipShown(vararg nthProviding: Int): Boolean {
        // The check passes only if every given code was recorded; with no codes at all,
        // containsAll returns true.
        return getCsmrCouponTooltipShown().containsAll(nthProviding.toList())
    }

    /**
     * 표시한 쿠폰 Tooltip 코드를 [KEY_CSMR_COUPON_TOOLTIP_SHOWN] 에 추가 저장
     */
    fun addCsmrCouponTooltipShown(vararg nthProviding: Int) {
        // Adds to the set and writes it back, so duplicates collapse: adding 3, 3 to [1] stores
        // [1,3].
        val shownCodes = getCsmrCouponTooltipShown()
        shownCodes.addAll(nthProviding.toList())
        getPreferences().edit {
            putString(
                KEY_CSMR_COUPON_TOOLTIP_SHOWN,
                getJson().encodeToString(shownCodes)
            )
        }
    }

    fun putCurrencyResult(currency: String, result: NPayEstimatedCurrencyResult) {
        getPreferences().edit {
            // Overwrites any earlier result saved for the same currency code.
            putString("$KEY_CURRENCY_PREFIX$currency", getJson().encodeToString(result))
        }
    }

    fun getCurrencyResult(currency: String): NPayEstimatedCurrencyResult {
        val jsonString = getPreferences().getString("$KEY_CURRENCY_PREFIX$currency", null)
        // A missing key makes jsonString!! throw, and that is caught along with decode errors.
        // Both cases yield NPayEstimatedCurrencyResult.EMPTY.
        val result = try {
            getJson().decodeFromString<NPayEstimatedCurrencyResult?>(jsonString!!)
        } catch (e: Exception) {
            null
        }

        return result ?: NPayEstimatedCurrencyResult.EMPTY
    }

    // endregion ==========================

}
