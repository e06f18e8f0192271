/*
 * Redraws pay-card home-screen widgets and clears their stored card data when they are removed. An
 * options change redraws one widget from its locally saved card. A delete removes each widget's
 * saved card. An update first passes a process-wide throttle check, then fetches the remote card
 * list once and merges it with each widget's saved card before drawing. Dependencies come from a
 * Hilt entry point; the constructor injects the lateinit fields, so every method can rely on them,
 * and each redraw waits for the first auth state.
 */
package com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst

import android.content.Context
import android.os.Bundle
import app.di.factory.DispatcherProvider
import app.payment.model.GetNPayCardListRequest
import app.payment.model.PaymentWidgetCardMap
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSyncWorker
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPayLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCalvoRiaCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.RemovePayLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst.MstLargeWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst.MstSmallWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst.MstWidgetViewState
import coroutine.AppCoroutineScope
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.flow.first
import java.util.concurrent.ConcurrentHashMap

class MstWidgetSyncHelper(private val applicationContext: Context) {

    companion object {
        /**
         * Held in the companion, so every instance in the process shares one map, and it is passed
         * to WidgetSyncWorker.shouldSync to gate onUpdate. List keys compare by content, so equal
         * id lists map to the same entry.
         */
        private val lastSyncTimes = ConcurrentHashMap<List<Int>, Long>()
    }

    @Inject
    lateinit var authSession: AuthSession
    @Inject
    lateinit var oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    /**
     * Each read resolves the entry point again rather than caching the use case.
     */
    val payLocalSavedWidgetCardUseCase: GetPayLocalSavedWidgetCardUseCase
        get() = EntryPointAccessors.fromApplication(applicationContext, MstWidgetSyncEntryPoint::class.java).getPayLocalSavedWidgetCardUseCase()

    val calvoRiaCardUseCase: GetCalvoRiaCardUseCase
        get() = EntryPointAccessors.fromApplication(applicationContext, MstWidgetSyncEntryPoint::class.java).getCalvoRiaCardUseCase()

    val removePayLocalSavedWidgetCardUseCase: RemovePayLocalSavedWidgetCardUseCase
        get() = EntryPointAccessors.fromApplication(applicationContext, MstWidgetSyncEntryPoint::class.java).getRemovePayLocalSavedWidgetCardUseCase()

    init {
        // Hilt EntryPoint 를 통해 필드를 주입함.
        val entryPoint = EntryPointAccessors.fromApplication(applicationContext, MstWidgetSyncEntryPoint::class.java)
        // Fills the lateinit fields; reading any of them before this runs would throw
        // UninitializedPropertyAccessException.
        entryPoint.inject(this)
    }

    /**
     * Any Throwable from the use case becomes a map with isSuccess false and no cards, so callers
     * never see the exception and must check isSuccess.
     */
    private suspend fun getCardMap(request: GetNPayCardListRequest): PaymentWidgetCardMap = try {
        // associateBy keeps the last card for a repeated cardId: cards A1 then A2, both with id A,
        // give the map {A: A2}.
        calvoRiaCardUseCase.execute(request).let { cardList ->
            PaymentWidgetCardMap(
                isSuccess = true,
                cards = cardList.associateBy { it.cardId },
            )
        }
    } catch (e: Throwable) {
        PaymentWidgetCardMap(
            isSuccess = false,
            cards = emptyMap(),
        )
    }

    /**
     * 위젯 옵션이 변경되었을 때 원격 동기화 없이 위젯의 레이아웃을 다시 그립니다.
     */
    suspend fun onAppWidgetOptionChanged(appWidgetId: Int, newOptions: Bundle, isLargeWidget: Boolean) {
        Logger.log("onAppWidgetOptionsChangedAsync: $appWidgetId")

        // 인증 세션의 첫 값을 받을 때까지 대기함.
        collectAuthSession()
        // Unlike onUpdate, this skips the throttle check and the remote fetch.
        updateWidget(
            context = applicationContext,
            appWidgetId = appWidgetId,
            newOptions = newOptions,
            forceRefreshByRemote = false, // 레이아웃만 다시 그리면 되므로 원격 동기화 불필요
            paymentWidgetCardMap = PaymentWidgetCardMap.Empty, // forceRefreshByRemote 가 false 이므로 cardMap 의 값이 사용 안됨
            isLargeWidget = isLargeWidget,
        )
    }

    /**
     * 삭제된 위젯들의 로컬 저장 카드 정보를 정리합니다.
     */
    suspend fun onDelete(appWidgetIds: IntArray) {
        // Ids are removed one after another, and an exception from one removal stops the loop
        // before the remaining ids.
        appWidgetIds.forEach { appWidgetId ->
            Logger.log("onDeleteAsync: $appWidgetId")
            removePayLocalSavedWidgetCardUseCase.execute(appWidgetId)
        }
    }

    /**
     * 갱신이 필요한 경우 카드 정보를 새로 받아와 위젯들을 다시 그립니다.
     */
    suspend fun onUpdate(appWidgetIds: IntArray, isLargeWidget: Boolean) {
        val isUpdateNow = WidgetSyncWorker.shouldSync(lastSyncTimes, appWidgetIds)
        // A throttled call returns before waiting for auth or fetching, so nothing is redrawn.
        if (isUpdateNow.not()) {
            return
        }

        // 인증 세션의 첫 값을 받을 때까지 대기함.
        collectAuthSession()
        // One fetch serves every id in the batch; the referrer records the ids and the widget
        // size.
        val paymentWidgetCardMap = getCardMap(
            GetNPayCardListRequest(
                "",
                referrer = "MstWidgetSyncHelper.onUpdate(${appWidgetIds.contentToString()}) - isLargeWidget: ${isLargeWidget}",
            ),
        )
        appWidgetIds.forEach { appWidgetId ->
            Logger.log("onUpdateAsync: $appWidgetId")
            updateWidget(
                context = applicationContext,
                appWidgetId = appWidgetId,
                newOptions = null,
                forceRefreshByRemote = true,
                paymentWidgetCardMap = paymentWidgetCardMap,
                isLargeWidget = isLargeWidget,
            )
        }
    }

    /**
     * Suspends only until the first emission, and the value itself is discarded.
     */
    private suspend fun collectAuthSession() {
        authSession.authStateFlow().first()
    }

    private suspend fun updateWidget(
        context: Context,
        appWidgetId: Int,
        newOptions: Bundle?,

        forceRefreshByRemote: Boolean,
        paymentWidgetCardMap: PaymentWidgetCardMap,

        isLargeWidget: Boolean,
    ) {
        val widgetViewState = MstWidgetViewState
        val isOneDeviceVerified = oneDeviceVerifiedStatusStorage.verifiedStatusFlow().first()

        // If the lookup throws or finds no saved card, this widget is left as it is.
        val card = runCatching {
            payLocalSavedWidgetCardUseCase.execute(appWidgetId)
        }.getOrNull() ?: return

        // With a forced refresh and a successful fetch, the remote card is looked up by the saved
        // card's id and may be null. For example, saved id A against a map holding only B gives
        // null. A failed fetch falls back to the saved card.
        val remoteCard = if (forceRefreshByRemote && paymentWidgetCardMap.isSuccess) {
            paymentWidgetCardMap.cards[card.cardId]
        } else {
            // forceRefreshByRemote 가 false 라면 로컬에 저장된 카드 정보로 계산함.
            card
        }
        // The view state sees both cards, so it can tell a card missing remotely from one that is
        // present.
        val viewState = widgetViewState.create(
            authSession = authSession,
            isOneDeviceVerified = isOneDeviceVerified,
            remoteCard = remoteCard,
            localCard = card,
        )
        // The remote data is kept, but theme and transparency come from the saved card. When
        // remoteCard is the saved card itself, the copy leaves its values unchanged; when it is
        // null, the saved card is drawn.
        val (updatedCard, state) = card.let {
            if (remoteCard != null) {
                remoteCard.copy(
                    theme = it.theme, // 로컬에 저장된 테마와 투명도는 그대로 유지함.
                    transparencyLevel = it.transparencyLevel,
                )
            } else {
                it
            }
        } to viewState

        // Both helpers get the same arguments; only the layout class differs.
        when {
            isLargeWidget -> MstLargeWidgetRemoteViewsHelper(
                context = context,
                appWidgetId = appWidgetId,
                newWidgetOptions = newOptions,
                dispatcherProvider = dispatcherProvider,
                coroutineScope = applicationScope,
            ).generateRemoteViews(updatedCard, state)

            else -> MstSmallWidgetRemoteViewsHelper(
                context = context,
                appWidgetId = appWidgetId,
                newWidgetOptions = newOptions,
                dispatcherProvider = dispatcherProvider,
                coroutineScope = applicationScope,
            ).generateRemoteViews(updatedCard, state)
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MstWidgetSyncEntryPoint {
        fun inject(mstWidgetSyncHelper: MstWidgetSyncHelper)

        fun getRemovePayLocalSavedWidgetCardUseCase(): RemovePayLocalSavedWidgetCardUseCase
        fun getCalvoRiaCardUseCase(): GetCalvoRiaCardUseCase
        fun getPayLocalSavedWidgetCardUseCase(): GetPayLocalSavedWidgetCardUseCase
    }

}
