/*
 * Stores the app's shared tab and menu choices in one private SharedPreferences file. Getters fall
 * back to defaults when nothing usable is stored, and each setter writes through an edit block. On
 * construction it starts watching the auth session in the app scope and clears the last tab state
 * whenever the user becomes Unauthenticated. It may also reset the banner count depending on a dev
 * setting, then runs a one-time removal of the saved coupon benefits tab. Two values are kept as
 * JSON strings through getJson and read back as null when absent.
 */
package com.pririnor.payapp.common.app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import auth.session2.AuthState
import com.pririnor.payapp.common.app.countrycode.LastOverseasCountryAndTab
import com.pririnor.payapp.common.app.coupon.LastCouponBenefitsTabAndCountry
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.extension.getJson
import coroutine.AppCoroutineScope
import app.devsettings.DevSettingProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class AppCommonPreferenceRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    devSettingProvider: DevSettingProvider,
    appScope: AppCoroutineScope,
    private val authSession: AuthSession,
) {
    /**
     * Opened lazily on first access, but init calls migrateCouponTab synchronously, so in practice
     * the file is opened during construction.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    init {
        // Collection lasts as long as appScope, so every later auth state change is handled, not
        // only the state current at construction.
        appScope.launch {
            authSession.authState.collect {
                handleAuthState(it)
            }
        }

        // Only the banner count is removed here. Every other key keeps its stored value.
        if (devSettingProvider.isAppStartingBannerResetOnLaunch) {
            clearTabBannerCount()
        }

        migrateCouponTab()
    }

    private fun handleAuthState(authState: AuthState) {
        Logger.log("AppCommonPreferenceRepository: authSession.authState($authState)")
        when (authState) {
            is AuthState.Unauthenticated -> {
                // Only the last tab index and banner count are dropped on sign-out. The default
                // menu, payment tabs, overseas and coupon entries survive.
                clearLastTabState()
            }

            else -> {}
        }
    }

    /**
     * A missing key passes null into fromKey, and whenever fromKey yields null the result is
     * defaultTab().
     */
    fun getDefaultPaymentTab(): DefaultPaymentTab =
        preferences
            .getString(KEY_DEFAULT_PAYMENT_TAB, null)
            .let(DefaultPaymentTab.Companion::fromKey)
            ?: DefaultPaymentTab.defaultTab()

    fun setDefaultPaymentTab(defaultPaymentTab: DefaultPaymentTab) {
        preferences.edit {
            putString(
                KEY_DEFAULT_PAYMENT_TAB,
                defaultPaymentTab.key,
            )
        }
    }

    /**
     * A stored menu always wins over isAdult. Only when nothing maps does isAdult choose PAYMENT
     * for true or NGEN_WALLET for false.
     */
    fun getDefaultMenu(isAdult: Boolean): DefaultMenu =
        preferences
            .getString(KEY_DEFAULT_MENU, null)
            .let(DefaultMenu.Companion::findByKey)
            ?: if (isAdult) DefaultMenu.PAYMENT
            else DefaultMenu.NGEN_WALLET

    fun setDefaultMenu(defaultMenu: DefaultMenu) {
        preferences.edit {
            putString(
                KEY_DEFAULT_MENU,
                defaultMenu.key,
            )
        }
    }

    fun getDefaultOverseasPaymentTab(): DefaultPaymentTab =
        preferences
            .getString(KEY_DEFAULT_OVERSEAS_PAYMENT_TAB, null)
            .let(DefaultPaymentTab.Companion::fromKey)
            ?: DefaultPaymentTab.defaultTab()

    fun setDefaultOverseasPaymentTab(defaultPaymentTab: DefaultPaymentTab) {
        preferences.edit {
            putString(
                KEY_DEFAULT_OVERSEAS_PAYMENT_TAB,
                defaultPaymentTab.key,
            )
        }
    }

    fun getLastCouponBenefitsTabAndCountry(): LastCouponBenefitsTabAndCountry? =
        preferences
            .getString(KEY_COUPON_BENEFITS_TAB_AND_COUNTRY, null)
            ?.let {
                // Decoding errors are not caught here, so malformed stored JSON makes this getter
                // throw to its caller.
                getJson().decodeFromString<LastCouponBenefitsTabAndCountry?>(it)
            }

    fun setLastCouponBenefitsTabAndCountry(lastTabAndCountry: LastCouponBenefitsTabAndCountry) =
        preferences.edit {
            putString(
                KEY_COUPON_BENEFITS_TAB_AND_COUNTRY,
                getJson().encodeToString(lastTabAndCountry)
            )
        }

    fun getLastOverseasCountryAndTab(): LastOverseasCountryAndTab? =
        preferences
            .getString(KEY_LAST_OVERSEAS_PAYMENT_TAB, null)
            ?.let {
                getJson().decodeFromString<LastOverseasCountryAndTab?>(it)
            }

    /**
     * Passing null calls putString with null, which SharedPreferences treats as removing the key,
     * so the getter then returns null.
     */
    fun setLastOverseasCountryAndTab(lastOverseasTab: LastOverseasCountryAndTab?) {
        preferences.edit {
            val value = lastOverseasTab?.let {
                getJson().encodeToString(it)
            }
            putString(KEY_LAST_OVERSEAS_PAYMENT_TAB, value)
        }
    }

    fun getLastTabBannerCount(): Int =
        preferences.getInt(KEY_LAST_TAB_BANNER_COUNT, 0)

    fun incrementTabBannerCount() {
        // An absent key counts as 0, so the first call stores 1 and the next stores 2.
        val count = getLastTabBannerCount()
        preferences.edit {
            putInt(KEY_LAST_TAB_BANNER_COUNT, count + 1)
        }
    }

    fun getLastTabIndex(isAdult: Boolean): Int =
        preferences.getInt(KEY_LAST_TAB_INDEX, DefaultMenu.tabIndexOf(getDefaultMenu(isAdult)))

    fun setLastTabIndex(index: Int) {
        preferences.edit {
            putInt(KEY_LAST_TAB_INDEX, index)
        }
    }

    /**
     * Clears the saved coupon benefits tab once and records that the migration has run.
     */
    fun migrateCouponTab() {
        val isMigrated = preferences.getBoolean(KEY_MIGRATED_COUPON_TAB_BEFORE_3_6_0, false)
        if (isMigrated.not()) {
            // The clear and the flag are separate edits. If the flag write never happens, the next
            // construction clears again, which only removes the same key.
            clearCouponBenefitsTab()

            preferences.edit {
                putBoolean(KEY_MIGRATED_COUPON_TAB_BEFORE_3_6_0, true)
            }
        }
    }

    fun clearTabBannerCount() {
        preferences.edit {
            remove(KEY_LAST_TAB_BANNER_COUNT)
        }
    }

    /**
     * Both keys go in one edit, so the tab index and banner count restart from their defaults
     * together.
     */
    fun clearLastTabState() {
        preferences.edit {
            remove(KEY_LAST_TAB_INDEX)
            remove(KEY_LAST_TAB_BANNER_COUNT)
        }
    }

    fun clearCouponBenefitsTab() {
        preferences.edit {
            remove(KEY_COUPON_BENEFITS_TAB_AND_COUNTRY)
        }
    }

    companion object {
        /**
         * Renaming this file name would leave every previously stored value unread.
         */
        private const val PREFERENCES_NAME = "app_common_preferences"

        /**
         * @see com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
         */
        private const val KEY_DEFAULT_MENU = "key_default_menu"

        /**
         * @see com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
         */
        private const val KEY_DEFAULT_PAYMENT_TAB = "key_default_payment_tab"
        private const val KEY_DEFAULT_OVERSEAS_PAYMENT_TAB = "key_default_overseas_payment_tab"

        /**
         * @see com.pririnor.payapp.common.app.countrycode.LastOverseasCountryAndTab
         */
        private const val KEY_LAST_OVERSEAS_PAYMENT_TAB = "key_last_overseas_payment_tab"

        private const val KEY_LAST_TAB_INDEX = "key_last_tab_index"
        private const val KEY_LAST_TAB_BANNER_COUNT = "key_last_tab_banner_count"

        private const val KEY_COUPON_BENEFITS_TAB_AND_COUNTRY = "key_coupon_benefits_tab_and_country"

        /**
         * No clear method removes this flag, so once it is true the migration never runs again for
         * the stored data.
         */
        private const val KEY_MIGRATED_COUPON_TAB_BEFORE_3_6_0 = "key_migrated_coupon_tab_before_3_6_0"
    }
}
