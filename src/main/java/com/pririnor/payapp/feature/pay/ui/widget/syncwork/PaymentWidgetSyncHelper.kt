/*
 * Refreshes payment home-screen widgets when the widget provider reports option changes, updates
 * or deletions. Hilt cannot construct this class, so it reaches singleton dependencies through an
 * entry point: the init block fills the lateinit fields, and each use case is looked up again on
 * every call. An update makes one remote card fetch per batch, keys the result by card id, and
 * then renders each widget. Rendering merges that widget's locally saved card with its remote
 * counterpart and passes the card and view state to the large or small RemoteViews helper. Both
 * the option-change and update paths wait for the first auth state before rendering.
 */
package com.pririnor.payapp.feature.pay.ui.widget.syncwork

import android.content.Context
import android.os.Bundle
import coroutine.AppCoroutineScope
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSyncWorker
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPayLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCalvoRiaCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.RemovePayLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.PaymentLargeWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.PaymentSmallWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.PaymentWidgetViewState
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import logging.Logger
import app.payment.model.GetNPayCardListRequest
import app.payment.model.PaymentWidgetCardMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first

class PaymentWidgetSyncHelper(
    private val applicationContext: Context
) {
    /**
     * Must run before any lateinit field is read, because inject is what assigns them from the
     * singleton component.
     */
    init {
        EntryPointAccessors.fromApplication(
            applicationContext,
            SyncHelperComponent::class.java
        ).inject(this)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SyncHelperComponent {
        fun inject(helper: PaymentWidgetSyncHelper)

        fun localSavedCardUseCase(): GetPayLocalSavedWidgetCardUseCase

        fun widgetCardUseCase(): GetCalvoRiaCardUseCase

        fun removeLocalSavedCardUseCase(): RemovePayLocalSavedWidgetCardUseCase
    }

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    suspend fun onAppWidgetOptionChanged(
        appWidgetId: Int,
        newOptions: Bundle,
        isLargeWidget: Boolean
    ) {
        Logger.d("onAppWidgetOptionsChangedAsync: $appWidgetId")
        // Renders from local data only: forceRefreshByRemote is false and the card map is empty,
        // so the saved card is used both as the card and in the view state.
        collectAuthSession()
        updateWidget(applicationContext, appWidgetId, newOptions, false, PaymentWidgetCardMap.Empty, isLargeWidget)
    }

    suspend fun onDelete(appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            Logger.d("onDeleteAsync: $appWidgetId")
            // Each deleted widget's saved card is removed by its id; deletion neither waits for
            // auth nor consults the sync map.
            getRemoveLocalSavedCardUseCase().execute(appWidgetId)
        }
    }

    suspend fun onUpdate(appWidgetIds: IntArray, isLargeWidget: Boolean) {
        // Passes the shared lastSyncTimeMap and the ids to shouldSync; a false result skips the
        // whole batch, including the auth wait.
        val needUpdate = WidgetSyncWorker.shouldSync(lastSyncTimeMap, appWidgetIds)
        if (!needUpdate) return
        collectAuthSession()
        // An empty id array returns only after the auth wait, so no remote request is made.
        if (appWidgetIds.isEmpty()) return
        val cardListRequest = GetNPayCardListRequest(
            cid = "",
            referrer = "PaymentWidgetSyncHelper.onUpdate(${appWidgetIds.toList()}) - isLargeWidget: $isLargeWidget"
        )
        // One fetch serves every widget in the batch instead of one request per widget.
        val cardInfoMap = getCardMap(cardListRequest)
        appWidgetIds.forEach { appWidgetId ->
            updateWidget(applicationContext, appWidgetId, null, true, cardInfoMap, isLargeWidget)
        }
    }

    /**
     * Any exception from the use case yields isSuccess false with an empty map, which makes
     * updateWidget keep the saved cards. If the list has duplicate card ids, associateBy keeps the
     * last card for each id.
     */
    private suspend fun getCardMap(request: GetNPayCardListRequest): PaymentWidgetCardMap = runCatching {
        val cardList = getWidgetCardUseCase().execute(request)
        cardList.associateBy { it.cardId }.let { map ->
            PaymentWidgetCardMap(
                isSuccess = true,
                cards = map
            )
        }
    }.getOrDefault(
        PaymentWidgetCardMap(isSuccess = false, emptyMap())
    )

    /**
     * Resolves the entry point on every call rather than caching the use case in a field.
     */
    fun getLocalSavedCardUseCase(): GetPayLocalSavedWidgetCardUseCase {
        return EntryPointAccessors.fromApplication(
            applicationContext,
            SyncHelperComponent::class.java
        ).localSavedCardUseCase()
    }

    fun getWidgetCardUseCase(): GetCalvoRiaCardUseCase {
        return EntryPointAccessors.fromApplication(
            applicationContext,
            SyncHelperComponent::class.java
        ).widgetCardUseCase()
    }

    fun getRemoveLocalSavedCardUseCase(): RemovePayLocalSavedWidgetCardUseCase {
        return EntryPointAccessors.fromApplication(
            applicationContext,
            SyncHelperComponent::class.java
        ).removeLocalSavedCardUseCase()
    }

    // Waits until the auth session emits its first value.
    private suspend fun collectAuthSession() {
        authSession.authStateFlow().first()
    }

    private suspend fun updateWidget(
        context: Context,
        appWidgetId: Int,
        newOptions: Bundle?,
        forceRefreshByRemote: Boolean,
        paymentWidgetCardMap: PaymentWidgetCardMap,
        isLargeWidget: Boolean
    ) {
        // Reads only the current first value of the verified-status flow, once for each widget.
        val isOneDeviceVerified = oneDeviceVerifiedStatusStorage
            .verifiedStatusFlow()
            .first()
        // If loading the saved card throws or finds nothing, the whole expression is null and the
        // return leaves this widget untouched.
        val (card, uiState) = runCatching {
            getLocalSavedCardUseCase().execute(appWidgetId)
        }.getOrNull()?.let {
            if (it.isPointCard) {
                // Point cards ignore remote data, so the view state gets null as the remote card.
                it to PaymentWidgetViewState.create(authSession, isOneDeviceVerified, null, it)
            } else {
                // Example: on a forced refresh with a successful map that has no entry for the
                // saved id, card is null. The view state then receives null, and the shown card
                // falls back to the saved one.
                val card =
                    if (forceRefreshByRemote && paymentWidgetCardMap.isSuccess) {
                        paymentWidgetCardMap.cards[it.cardId]
                    } else {
                        it
                    }
                val viewState =
                    PaymentWidgetViewState.create(
                        authSession,
                        isOneDeviceVerified,
                        card,
                        it
                    )
                // The shown card keeps the locally saved theme and transparency.
                (card?.copy(
                    theme = it.theme,
                    transparencyLevel = it.transparencyLevel
                ) ?: it) to viewState
            }
        } ?: return

        // The flag passed in by the caller selects the helper; both receive the same arguments.
        if (isLargeWidget) {
            PaymentLargeWidgetRemoteViewsHelper(
                context,
                appWidgetId,
                newOptions,
                dispatcherProvider,
                applicationScope
            ).generateRemoteViews(card, uiState)
        } else {
            PaymentSmallWidgetRemoteViewsHelper(
                context,
                appWidgetId,
                newOptions,
                dispatcherProvider,
                applicationScope
            ).generateRemoteViews(card, uiState)
        }
    }

    companion object {
        /**
         * Held in the companion, so a single map keyed by the list of widget ids is shared by all
         * helper instances in the process.
         */
        private val lastSyncTimeMap = ConcurrentHashMap<List<Int>, Long>()
    }
}
