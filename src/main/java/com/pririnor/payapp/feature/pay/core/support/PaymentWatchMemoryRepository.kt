/*
 * Holds watch payment state as read-only state flows: the auto-charge setting, the card list
 * state, a signature string and an agreement flag. The last used card is stored separately as JSON
 * in preferences obtained from SecureSharedPreferenceFactory. A coroutine started at construction
 * watches the auth state together with the data layer version. Once the version exceeds 1, it
 * wipes all of this state whenever the session is Unauthenticated.
 */
package com.pririnor.payapp.feature.pay.core.support

import android.content.Context
import androidx.core.content.edit
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState2
import com.pririnor.payapp.feature.pay.core.domain.entity.LastUsedNPayCard
import coroutine.AppCoroutineScope
import datalayer.DataLayerManager
import auth.session2.AuthState
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * 워치 결제 관련 메모리 상태를 보관하는 리포지토리 (Android SharedPreferences 의존)
 */
@Singleton
class PaymentWatchMemoryRepository @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val authSession: AuthSession,
    private val applicationScope: AppCoroutineScope,
    private val dataLayerManager: DataLayerManager,
) {
    private val autoChargeState =
        MutableStateFlow<AutoCharge?>(null)
    val autoChargeFlow =
        autoChargeState.asStateFlow()

    private val cardState =
        MutableStateFlow<CardListState2>(CardListState2.CardListInit)
    val cardStateFlow: StateFlow<CardListState2> =
        cardState.asStateFlow()

    private val signatureState =
        MutableStateFlow("")
    val signatureFlow =
        signatureState.asStateFlow()

    private val agreedState =
        MutableStateFlow(false)
    val agreedFlow =
        agreedState.asStateFlow()

    /**
     * Created lazily, so the preferences are opened only on the first read or write of the last
     * used card, not during injection.
     */
    private val preferences by lazy {
        SecureSharedPreferenceFactory.getSharedPreferences(
            appContext = context,
            name = "payment_preferences",
        )
    }


    init {
        // Runs for the lifetime of the application scope; combine emits only after both flows have
        // a value, so nothing is cleared until the version flow has emitted.
        applicationScope.launch {
            combine(
                flow = authSession.authState,
                flow2 = dataLayerManager.versionFlow,
                transform = { authState, version ->
                    Pair(authState, version)
                },
            )
                .filter {
                    // Versions of 1 or lower are dropped, so an Unauthenticated state paired with
                    // version 1 leaves every value intact.
                    it.second.version > 1
                }
                .collect { (authState, _) ->
                    if (authState is AuthState.Unauthenticated) {
                        clearAutoCharge()
                        clearCardState()
                        clearSignature()
                        clearAgreed()
                        // Putting a null string removes the key from SharedPreferences, so
                        // getLastUsedNPayCard then returns null.
                        saveLastUsedNPayCard(null)
                    }
                }
        }
    }


    fun clearAutoCharge() { autoChargeState.value = null }
    fun clearAgreed() { agreedState.value = false }
    fun clearSignature() { signatureState.value = "" }
    fun clearCardState() { cardState.value = CardListState2.CardListInit }

    /**
     * Any failure while reading or decoding, such as stored JSON that no longer matches
     * LastUsedNPayCard, yields null instead of throwing.
     */
    fun getLastUsedNPayCard(): LastUsedNPayCard? = runCatching {
        preferences.getString(LAST_USED_CARD_KEY, null)
            ?.let { serialized ->
                json.decodeFromString<LastUsedNPayCard>(serialized)
            }
    }.getOrNull()

    /**
     * Linear scan of the current card list snapshot that returns the first matching position, so a
     * duplicate cid resolves to its earliest index.
     */
    fun indexOfCard(cid: String): Int {
        cardStateFlow.value.getCardList().forEachIndexed { index, card ->
            if (card.cid == cid) {
                return index
            }
        }
        return -1 // 찾지 못한 경우
    }

    fun saveLastUsedNPayCard(nPayCard: LastUsedNPayCard?) {
        preferences.edit {
            putString(
                LAST_USED_CARD_KEY,
                nPayCard?.let { nPayCard ->
                    json.encodeToString(nPayCard)
                }
            )
        }
    }

    fun setAutoCharge(autoCharge: AutoCharge?) { autoChargeState.value = autoCharge }

    fun setAgreed(isAgreed: Boolean) { agreedState.value = isAgreed }

    fun setSignature(signature: String) { signatureState.value = signature }

    suspend fun emitCardState(cardState: CardListState2) = this.cardState.emit(cardState)


    companion object {
        const val LAST_USED_CARD_KEY =
            "key_wear_last_used_card"
    }
}
