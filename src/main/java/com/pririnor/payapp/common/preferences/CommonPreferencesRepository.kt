/*
 * Keeps app-wide settings in one preferences file from SecureSharedPreferenceFactory: used tooltip
 * IDs, a first-visit flag, a full-brightness switch, manual and recently used country codes, and
 * mock phone numbers. Tooltip IDs and mock numbers are stored as JSON strings through the shared
 * json instance, and the other values are stored as plain primitives. When the instance is built,
 * it starts a collector on the application scope that clears the tooltip IDs whenever the auth
 * session reports an unauthenticated state.
 */
package com.pririnor.payapp.common.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import auth.session2.AuthState
import app.config2.FeatureFlag
import coroutine.AppCoroutineScope
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.welritec.payments.core.telephony.mock.WelriTecPaymentsMockPhoneNumber
import country.Country
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class CommonPreferencesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val applicationScope: AppCoroutineScope,
    private val authSession: AuthSession,
) {
    /**
     * Lazy, so the file is opened on first access rather than at construction; the collector
     * started in init can be what first opens it.
     */
    private val preferences: SharedPreferences by lazy {
        SecureSharedPreferenceFactory.getSharedPreferences(context, PREFERENCES_NAME)
    }

    init {
        // 인증 해제 시 사용한 툴팁 ID 기록 초기화
        applicationScope.launch {
            // Runs for the life of applicationScope; every Unauthenticated value emitted clears
            // the list, and all other states are ignored.
            authSession.authState.collect { authState ->
                if (authState is AuthState.Unauthenticated) {
                    resetTooltipIds()
                }
            }
        }
    }

    fun markTooltipUsed(id: String) {
        // Read-modify-write of the whole JSON array, with a missing key treated as "[]"; for
        // example, stored ["a"] plus id "b" becomes ["a","b"], and adding "a" again changes
        // nothing because it is a set.
        val ids = json.decodeFromString<MutableSet<String>>(
            preferences.getString(KEY_USED_BOTTOM_TAB_TOOLTIP_IDS, "[]") ?: "[]"
        )
        ids.add(id)

        preferences.edit {
            putString(KEY_USED_BOTTOM_TAB_TOOLTIP_IDS, json.encodeToString(ids))
        }
    }

    fun getUsedTooltipIds(): Set<String> {
        return json.decodeFromString<Set<String>>(
            preferences.getString(KEY_USED_BOTTOM_TAB_TOOLTIP_IDS, "[]") ?: "[]"
        )
    }

    fun isFirstVisited(): Boolean {
        // Reads false until markFirstVisited has run once.
        return preferences.getBoolean(KEY_FIRST_VISITED, false)
    }

    fun markFirstVisited(): Unit {
        preferences.edit {
            putBoolean(KEY_FIRST_VISITED, true)
        }
    }

    fun isUsingFullBrightness(): Boolean {
        // Defaults to true, so full brightness is on until it is explicitly switched off.
        return preferences.getBoolean(KEY_USING_FULL_BRIGHTNESS, true)
    }

    fun setUsingFullBrightness(useFullBrightness: Boolean) {
        preferences.edit {
            putBoolean(KEY_USING_FULL_BRIGHTNESS, useFullBrightness)
        }
    }

    fun getManualCountryCode(): String? {
        return preferences.getString(KEY_MANUAL_SET_COUNTRY_CODE, null)
    }

    fun setManualCountryCode(payAppCountry: Country) {
        preferences.edit {
            putString(
                KEY_MANUAL_SET_COUNTRY_CODE,
                if (payAppCountry == Country.Unknown) null else payAppCountry.countryCode
            )
        }
    }

    /**
     * Mock 전화번호 리스트 설정
     */
    fun setMockPhoneNumbers(mockPhoneNumbers: List<WelriTecPaymentsMockPhoneNumber>) {
        preferences.edit {
            putString(KEY_MOCK_PHONE_NUMBERS, json.encodeToString(mockPhoneNumbers))
        }
    }

    /**
     * 저장된 Mock 전화번호 리스트 조회
     */
    fun getMockPhoneNumbers(): List<WelriTecPaymentsMockPhoneNumber> {
        // While the flag is enabled, any stored list is ignored and the result is always empty.
        if (FeatureFlag.isEnabled()) return emptyList()

        return preferences.getString(KEY_MOCK_PHONE_NUMBERS, null)?.let { rawMockPhoneNumbers ->
            try {
                // Any decode failure becomes null and falls through to the empty list, as does a
                // missing key.
                json.decodeFromString<List<WelriTecPaymentsMockPhoneNumber>?>(rawMockPhoneNumbers)
            } catch (e: Exception) {
                null
            }
        } ?: emptyList()
    }

    /**
     * 최근 사용한 국가 코드 조회
     */
    fun getRecentlyUsedCountryCode(): String? {
        return preferences.getString(KEY_RECENTLY_USED_COUNTRY_CODE, null)
    }

    fun setRecentlyUsedCountryCode(payAppCountry: Country) {
        preferences.edit {
            putString(
                KEY_RECENTLY_USED_COUNTRY_CODE,
                if (payAppCountry == Country.Unknown) null else payAppCountry.countryCode
            )
        }
    }

    private fun resetTooltipIds() {
        clearUsedTooltipIds()
    }

    private fun clearUsedTooltipIds() {
        preferences.edit {
            // Writes "[]" instead of removing the key; the readers decode it the same way as their
            // missing-key default.
            putString(KEY_USED_BOTTOM_TAB_TOOLTIP_IDS, "[]")
        }
    }

    companion object {
        const val PREFERENCES_NAME = "common_preferences"

        const val KEY_USING_FULL_BRIGHTNESS = "key_using_full_brightness"
        const val KEY_MANUAL_SET_COUNTRY_CODE = "key_manual_set_country_code"
        const val KEY_MOCK_PHONE_NUMBERS = "key_mock_phone_numbers_v2"
        const val KEY_USED_BOTTOM_TAB_TOOLTIP_IDS = "key_used_bottom_tab_tooltip_ids"
        const val KEY_FIRST_VISITED = "key_first_visited"
        const val KEY_RECENTLY_USED_COUNTRY_CODE = "key_recently_used_country_code"
    }
}
