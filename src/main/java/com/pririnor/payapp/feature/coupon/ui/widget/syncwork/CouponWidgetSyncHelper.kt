/*
 * Refreshes coupon widgets on the home screen by matching each widget's saved card against the
 * coupon list from GetCouponWidgetCardUseCase, then passing the chosen card and a view state to a
 * large or small RemoteViews helper. Dependencies come from the Hilt singleton graph: @Inject
 * fields are filled once in init, and the use cases are looked up again on every property read.
 * Update paths first wait for one auth emission, then load coupons, then render each widget.
 * Deletion only removes saved cards. Most use-case failures become an empty list, EMPTY or false.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.syncwork

import android.content.Context
import android.os.Bundle
import app.di.factory.DispatcherProvider
import coroutine.AppCoroutineScope
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponWidgetCardUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.HasAnotherUserCouponWidgetUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.RemoveCouponLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.coupon.ui.widget.remoteviews.CouponLargeWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.coupon.ui.widget.remoteviews.CouponSmallWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.coupon.ui.widget.remoteviews.CouponWidgetViewState
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.first

internal class CouponWidgetSyncHelper(private val applicationContext: Context) {

    @Inject
    lateinit var authSession: AuthSession

    init {
        // This must run before any lateinit field is read. Without it, the first access would
        // throw UninitializedPropertyAccessException.
        EntryPointAccessors.fromApplication(applicationContext, CouponWidgetComponent::class.java).inject(this)
    }

    /**
     * Every read asks the entry point again, so whether callers share an instance depends on how
     * the graph scopes the use case.
     */
    val couponWidgetCardUseCase: GetCouponWidgetCardUseCase
        get() = EntryPointAccessors.fromApplication(applicationContext, CouponWidgetComponent::class.java)
            .getCouponWidgetCardUseCase()

    val localSavedWidgetCardUseCase: GetCouponLocalSavedWidgetCardUseCase
        get() = EntryPointAccessors.fromApplication(applicationContext, CouponWidgetComponent::class.java)
            .getLocalSavedWidgetCardUseCase()

    val removeLocalSavedWidgetCardUseCase: RemoveCouponLocalSavedWidgetCardUseCase
        get() = EntryPointAccessors.fromApplication(applicationContext, CouponWidgetComponent::class.java)
            .getRemoveLocalSavedWidgetCardUseCase()

    val hasAnotherUserCouponWidgetUseCase: HasAnotherUserCouponWidgetUseCase
        get() = EntryPointAccessors.fromApplication(applicationContext, CouponWidgetComponent::class.java)
            .getHasAnotherUserCouponWidgetUseCase()

    @Inject
    lateinit var codeGenerator: CodeGenerator

    @Inject
    lateinit var oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    private suspend fun getCouponFromLocalRepository(): List<CouponWidgetCard> {
        // Any exception becomes an empty list. Matching then finds nothing, and each widget falls
        // back to its saved card.
        return runCatching { couponWidgetCardUseCase.execute() }.getOrDefault(emptyList())
    }

    suspend fun onAppWidgetOptionChanged(
        appWidgetId: Int,
        newOptions: Bundle,
        isLargeWidget: Boolean
    ) {
        // Only the ordering matters here: rendering waits for the first auth state. The emitted
        // value is discarded.
        awaitAuthSession()
        val localRepositoryCouponList = getCouponFromLocalRepository()
        // Passing the new options lets the helper react to the resized widget. onUpdate passes
        // null instead.
        updateWidget(
            applicationContext,
            appWidgetId,
            localRepositoryCouponList,
            isLargeWidget,
            newOptions
        )
    }

    /**
     * Ids are removed one after another with no auth wait. This call is not wrapped in
     * runCatching, so an exception stops the remaining ids.
     */
    suspend fun onDelete(appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            removeLocalSavedWidgetCardUseCase.removeSavedWidgetCard(appWidgetId)
        }
    }

    suspend fun onUpdate(appWidgetIds: IntArray, isLargeWidget: Boolean) {
        awaitAuthSession()
        // The list is fetched once and shared across all ids, rather than being fetched again for
        // each widget.
        val remoteCouponList = getCouponFromLocalRepository()
        appWidgetIds.forEach { appWidgetId ->
            updateWidget(
                applicationContext,
                appWidgetId,
                remoteCouponList,
                isLargeWidget,
                null
            )
        }
    }

    private suspend fun awaitAuthSession() {
        authSession.authStateFlow().first()
    }

    private suspend fun updateWidget(
        context: Context,
        appWidgetId: Int,
        localRepositoryCouponList: List<CouponWidgetCard>,
        isLargeWidget: Boolean,
        newOptions: Bundle?
    ) {
        // Both a null result and a thrown exception collapse to CouponWidgetCard.EMPTY.
        val cachedCouponWidgetCard = runCatching {
            localSavedWidgetCardUseCase.execute(appWidgetId)
        }.getOrNull() ?: CouponWidgetCard.EMPTY
        val hasAnotherUserCoupon = runCatching {
            hasAnotherUserCouponWidgetUseCase.execute(appWidgetId)
        }.getOrDefault(false)

        // A match needs both fields to be equal. For example, a saved card with order A and
        // barcode 1 does not match a listed card with order A and barcode 2, so the result is
        // null.
        val localRepositoryCouponWidgetCard = localRepositoryCouponList.find {
            it.couponOrderNo == cachedCouponWidgetCard.couponOrderNo &&
                    it.barCodeNumber == cachedCouponWidgetCard.barCodeNumber
        }
        // Reads the current verified status once per widget by taking the first emission.
        val isOneDeviceVerified = oneDeviceVerifiedStatusStorage.verifiedStatusFlow().first()
        // The view state gets both the matched card, which may be null, and the cached card, so it
        // can tell a missing coupon from a present one.
        val couponWidgetViewState = CouponWidgetViewState.create(
            authSession,
            isOneDeviceVerified,
            hasAnotherUserCoupon,
            localRepositoryCouponWidgetCard,
            cachedCouponWidgetCard
        )

        // A repository match wins. Otherwise the saved card is shown, even if it is EMPTY.
        val couponWidgetCard = localRepositoryCouponWidgetCard ?: cachedCouponWidgetCard

        if (isLargeWidget) {
            // Only the large helper receives codeGenerator. The small helper is built without it.
            CouponLargeWidgetRemoteViewsHelper(
                codeGenerator = codeGenerator,
                context = context,
                appWidgetId = appWidgetId,
                newWidgetOptions = newOptions,
                dispatcherProvider = dispatcherProvider,
                coroutineScope = applicationScope
            ).generateRemoteViews(couponWidgetCard, couponWidgetViewState)
        } else {
            CouponSmallWidgetRemoteViewsHelper(
                context = context,
                appWidgetId = appWidgetId,
                newWidgetOptions = newOptions,
                dispatcherProvider = dispatcherProvider,
                coroutineScope = applicationScope
            ).generateRemoteViews(couponWidgetCard, couponWidgetViewState)
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface CouponWidgetComponent {
        fun getCouponWidgetCardUseCase(): GetCouponWidgetCardUseCase
        fun getLocalSavedWidgetCardUseCase(): GetCouponLocalSavedWidgetCardUseCase
        fun getRemoveLocalSavedWidgetCardUseCase(): RemoveCouponLocalSavedWidgetCardUseCase
        fun getHasAnotherUserCouponWidgetUseCase(): HasAnotherUserCouponWidgetUseCase
        fun inject(helper: CouponWidgetSyncHelper)
    }
}
