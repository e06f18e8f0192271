/*
 * Keeps the wallet screen's local settings in one secure SharedPreferences file called
 * "wallet_prefs". Each getter reads a key with a default for when it is unset, and each setter
 * writes that key. The banner exposure time and the balance visibility flag go through scopedKey,
 * so each signed-in user has their own values. The card colour, image id and template image use
 * fixed keys that every account on the device shares.
 */
package core.datalayer.di

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pririnor.payapp.core.auth.AuthSession
import auth.session2.getIdNoOrPlaceholder
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import app.component.ComponentDefinition
import app.devsettings.DevSettingProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource
import com.pririnor.payapp.feature.wallet.core.domain.entity.DecorationWalletColorSet
import javax.inject.Inject

@ComponentDefinition
internal class WalletLocalDataSource @Inject constructor(
    @ApplicationContext appContext: Context,
    private val authSession: AuthSession,
    private val devSettingProvider: DevSettingProvider
) : WalletDataSource {

    /**
     * The file is built on first access, not when the class is constructed, so building this class
     * does no secure-storage work.
     */
    private val prefs: SharedPreferences by lazy { createPrefs(appContext) }

    override suspend fun getBannerExposureTime(bannerId: String): Long {
        // With this dev setting on, the result is always 0, the same as a banner never shown, so
        // any stored time is ignored.
        return if (!devSettingProvider.isIgnoreNgenBannerSnooze) {
            prefs.getLong(scopedKey(KEY_BANNER_EXPOSURE_DATETIME, bannerId), 0L)
        } else {
            0L
        }
    }

    override suspend fun setBannerExposureTime(bannerId: String, exposureStartTime: Long) {
        // The core-ktx edit block calls apply() by default: later reads see the new value at once,
        // and the disk write finishes later.
        prefs.edit {
            putLong(
                scopedKey(KEY_BANNER_EXPOSURE_DATETIME, bannerId),
                exposureStartTime
            )
        }
    }

    // Joins the key parts and suffixes them with the signed-in user's id so each account keeps its own value.
    private fun scopedKey(vararg parts: String): String {
        // The user id is read on every call, so values saved before an account switch are not
        // found afterwards. For example, ("key_wallet_banner_exposure_datetime", "b1") becomes
        // "key_wallet_banner_exposure_datetime__b1__" plus the id.
        val idNo = authSession.currentAuthState().getIdNoOrPlaceholder()
        val prefix = parts.joinToString(separator = "__")
        return "${prefix}__${idNo}"
    }

    override suspend fun getBalanceCardColorSet(): DecorationWalletColorSet {
        // "A" is used both when the key is unset and when getString returns null.
        val colorSet = prefs.getString(KEY_BALANCE_CARD_COLOR, "A") ?: "A"
        return DecorationWalletColorSet.from(colorSet)
    }

    override suspend fun setBalanceCardColor(color: String) {
        prefs.edit {
            putString(KEY_BALANCE_CARD_COLOR, color)
        }
    }

    override suspend fun isBalanceDisplayable(): Boolean {
        // An unset flag counts as true, so the balance is shown until the user hides it.
        return prefs.getBoolean(scopedKey(KEY_BALANCE_DISPLAYABLE), true)
    }

    override suspend fun setBalanceDisplayable(displayable: Boolean) {
        prefs.edit { putBoolean(scopedKey(KEY_BALANCE_DISPLAYABLE), displayable) }
    }

    override suspend fun getBalanceCardImageId(): String {
        // Returns an empty string when no image id has been saved.
        return prefs.getString(KEY_BALANCE_CARD_IMAGE_ID, "") ?: ""
    }

    override suspend fun setBalanceCardImageId(id: String) {
        prefs.edit {
            putString(KEY_BALANCE_CARD_IMAGE_ID, id)
        }
    }

    override suspend fun getBalanceCardTemplateImage(): String {
        return prefs.getString(KEY_BALANCE_CARD_TEMPLATE_IMAGE, "") ?: ""
    }

    override suspend fun setBalanceCardTemplateImage(imageUrl: String) {
        prefs.edit {
            putString(KEY_BALANCE_CARD_TEMPLATE_IMAGE, imageUrl)
        }
    }

    companion object {
        const val PREFS_NAME = "wallet_prefs"
        const val KEY_BALANCE_DISPLAYABLE = "key_wallet_balance_displayable"
        const val KEY_BANNER_EXPOSURE_DATETIME = "key_wallet_banner_exposure_datetime"
        const val KEY_BALANCE_CARD_COLOR = "key_wallet_balance_card_color"
        const val KEY_BALANCE_CARD_IMAGE_ID = "key_wallet_balance_card_image_id"
        const val KEY_BALANCE_CARD_TEMPLATE_IMAGE = "key_wallet_balance_card_template_image"

        private fun createPrefs(context: Context): SharedPreferences =
            SecureSharedPreferenceFactory.getSharedPreferences(context, PREFS_NAME)
    }
}
