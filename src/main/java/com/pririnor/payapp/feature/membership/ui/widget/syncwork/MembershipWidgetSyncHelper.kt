/*
 * Draws the small or large membership home-screen widgets. Each update waits for the first auth
 * state and fetches the user's widget cards once. For each widget, it then matches the locally
 * saved card against that list and works out the view state. It refreshes the matched card's
 * points when the card has a partner, then hands card and state to the remote-views helper for
 * that widget's size. Deleting a widget only removes its saved card. Dependencies come from a
 * singleton-component entry point.
 */
package com.pririnor.payapp.feature.membership.ui.widget.syncwork

import android.content.Context
import android.os.Bundle
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipWidgetCardUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.HasAnotherUserMembershipWidgetUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.RemoveMembershipLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncWidgetMembershipPointUseCase
import com.pririnor.payapp.feature.membership.ui.widget.MembershipWidgetPointRefresher
import com.pririnor.payapp.feature.membership.ui.widget.remoteviews.MembershipLargeWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.membership.ui.widget.remoteviews.MembershipSmallWidgetRemoteViewsHelper
import com.pririnor.payapp.feature.membership.ui.widget.remoteviews.MembershipWidgetViewState
import coroutine.AppCoroutineScope
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import datalayer.DataLayerManager
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import membership3.MembershipWidgetCard

/**
 * Renders the membership widgets from the card each widget saved, refreshing a point or grade
 * card's points when they are more than an hour old.
 */
internal class MembershipWidgetSyncHelper(private val applicationContext: Context) {

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var codeGenerator: CodeGenerator

    @Inject
    lateinit var oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    @Inject
    lateinit var dataLayerManager: DataLayerManager

    init {
        // The worker, not Hilt, builds this helper, so the fields are filled through the entry point.
        component().inject(this)
    }

    /**
     * Looks the entry point up from the application on each call, so use cases are fetched when
     * used rather than held in fields.
     */
    private fun component(): Component =
        EntryPointAccessors.fromApplication(applicationContext, Component::class.java)

    suspend fun onUpdateAll(appWidgetIds: IntArray, isLargeWidget: Boolean) {
        // Waits for the auth state flow's first emission before the card fetch and the login check
        // read the session.
        authSession.authStateFlow().first()
        // If the fetch fails while signed out, every widget is drawn from an empty list and shows
        // UNAUTHORIZED. If it fails while signed in, the method returns without drawing, so the
        // widgets keep what they showed.
        val cards = runCatching { component().getMembershipWidgetCardUseCase().execute() }
            .getOrElse { if (authSession.isLoginRequired()) emptyList() else return }
        appWidgetIds.forEach { appWidgetId ->
            updateWidget(appWidgetId, cards, isLargeWidget, null)
        }
    }

    /**
     * Does what onUpdateAll does for one widget, and passes the new size options on to the
     * remote-views helper.
     */
    suspend fun onAppWidgetOptionsChanged(appWidgetId: Int, newOptions: Bundle, isLargeWidget: Boolean) {
        authSession.authStateFlow().first()
        val cards = runCatching { component().getMembershipWidgetCardUseCase().execute() }
            .getOrElse { if (authSession.isLoginRequired()) emptyList() else return }
        updateWidget(appWidgetId, cards, isLargeWidget, newOptions)
    }

    /**
     * Forgets the saved card of each deleted widget; nothing is drawn.
     */
    suspend fun onDelete(appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            component().getRemoveMembershipLocalSavedWidgetCardUseCase().execute(appWidgetId)
        }
    }

    private suspend fun updateWidget(
        appWidgetId: Int,
        cards: List<MembershipWidgetCard>,
        isLargeWidget: Boolean,
        newOptions: Bundle?,
    ) {
        // A missing or unreadable saved card becomes EMPTY. That gives the EMPTY state unless one
        // of the sign-in checks applies first.
        val savedCard = runCatching {
            component().getMembershipLocalSavedWidgetCardUseCase().execute(appWidgetId)
        }.getOrNull() ?: MembershipWidgetCard.EMPTY
        // A failed check counts as no other user's card.
        val hasAnotherUserCard = runCatching {
            component().getHasAnotherUserMembershipWidgetUseCase().execute(appWidgetId)
        }.getOrDefault(false)
        // Matched by membershipSeq. With no match, remoteCard is null, which gives NOT_FOUND once
        // the session checks pass and a card is saved.
        val remoteCard = cards.find { it.membershipSeq == savedCard.membershipSeq }
        val isOneDeviceVerified = oneDeviceVerifiedStatusStorage.verifiedStatusFlow().first()
        val viewState = MembershipWidgetViewState.create(
            authSession, isOneDeviceVerified, hasAnotherUserCard, remoteCard, savedCard
        )
        // Picks the card to draw. A matched card with a partner is drawn as refreshPoint returns
        // it; a matched card without a partner is drawn as it is. With no match, the saved card is
        // drawn. Example: saved seq 7 and the list holds seq 7 with a partner gives refreshPoint's
        // result; a list without 7 gives the saved card with NOT_FOUND.
        val card = remoteCard?.let { found ->
            val partner = found.partner ?: return@let found
            MembershipWidgetPointRefresher.refreshPoint(found) {
                component().getSyncWidgetMembershipPointUseCase().execute(SyncWidgetMembershipPointUseCase.Param(partner))
            }
        } ?: savedCard

        // Both helpers take the same arguments. newOptions is null on full updates and holds the
        // new size bundle on option changes.
        if (isLargeWidget) {
            MembershipLargeWidgetRemoteViewsHelper(
                context = applicationContext,
                appWidgetId = appWidgetId,
                newWidgetOptions = newOptions,
                dispatcherProvider = dispatcherProvider,
                coroutineScope = applicationScope,
                codeGenerator = codeGenerator,
            ).generateRemoteViews(card, viewState)
        } else {
            MembershipSmallWidgetRemoteViewsHelper(
                context = applicationContext,
                appWidgetId = appWidgetId,
                newWidgetOptions = newOptions,
                dispatcherProvider = dispatcherProvider,
                coroutineScope = applicationScope,
                codeGenerator = codeGenerator,
            ).generateRemoteViews(card, viewState)
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface Component {
        fun getMembershipWidgetCardUseCase(): GetMembershipWidgetCardUseCase
        fun getMembershipLocalSavedWidgetCardUseCase(): GetMembershipLocalSavedWidgetCardUseCase
        fun getRemoveMembershipLocalSavedWidgetCardUseCase(): RemoveMembershipLocalSavedWidgetCardUseCase
        fun getHasAnotherUserMembershipWidgetUseCase(): HasAnotherUserMembershipWidgetUseCase
        fun getSyncWidgetMembershipPointUseCase(): SyncWidgetMembershipPointUseCase
        fun inject(helper: MembershipWidgetSyncHelper)
    }
}
