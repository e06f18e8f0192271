/*
 * Connects the widget repository contract to MembershipWidgetDataSource and checks the
 * authentication state before every call. Reads and removals call ensureAuthenticated() before
 * they touch the data source. Saving instead reads the authenticated record from authState and
 * uses it to set the row's user key. Stored rows are turned into MembershipWidgetCard objects by
 * mappers built with the application context.
 */
package com.pririnor.payapp.feature.membership.core.data

import android.content.Context
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.auth.AuthSession
import membership3.MembershipWidgetCard
import javax.inject.Inject
import feature.membership.mapper.MembershipDetailMapper
import feature.membership.mapper.MembershipWidgetCardMapper
import membership.MembershipAppWidgetIdModel
import dagger.hilt.android.qualifiers.ApplicationContext
import membership2.WidgetMembershipRepository
import auth.AuthAware

class MembershipWidgetRepositoryImpl @Inject constructor(
    override val authState: AuthState,
    override val authSession: AuthSession,
    private val membershipWidgetDataSource: MembershipWidgetDataSource,
    @ApplicationContext private val context: Context,
) : WidgetMembershipRepository, AuthAware {
    override suspend fun hasAnotherUserWidgetCard(appWidgetId: Int): Boolean {
        ensureAuthenticated()
        return membershipWidgetDataSource.hasAnotherUserWidgetCard(appWidgetId)
    }

    override suspend fun removeWidgetCard(appWidgetId: Int) {
        ensureAuthenticated()
        membershipWidgetDataSource.removeWidgetCard(appWidgetId)
    }

    /**
     * Returns null when the data source has no row for the widget id. When the result carries a
     * membershipAndPartnerModel, the card is built from it through MembershipDetailMapper.
     * Otherwise only the stored widget row is mapped.
     */
    override suspend fun findWidgetCard(appWidgetId: Int): MembershipWidgetCard? {
        ensureAuthenticated()
        val membershipAndAppWidgetIdModel = membershipWidgetDataSource.findWidgetCard(appWidgetId) ?: return null
        val partnerModel = membershipAndAppWidgetIdModel.membershipAndPartnerModel
        if (partnerModel != null) {
            val membershipAndPartner = MembershipDetailMapper.map(partnerModel)
            // A new mapper is built on each call, always with the application context.
            return MembershipWidgetCardMapper(context).map(membershipAndPartner)
        }
        return MembershipWidgetCardMapper(context).mapAppWidgetId(
            membershipAndAppWidgetIdModel.membershipAppWidgetIdModel,
        )
    }

    override suspend fun saveWidgetCard(
        appWidgetId: Int,
        membershipWidgetCard: MembershipWidgetCard,
    ) {
        // The authenticated state's idNo becomes the row's userKey, so each saved row is tied to
        // the user who saved it. The appWidgetId passed in becomes the row's key.
        val authenticated = authState.requireAuthenticated()
        val model = MembershipAppWidgetIdModel(
            appWidgetId = appWidgetId,
            partnerCode = membershipWidgetCard.partnerCode,
            membershipSeq = membershipWidgetCard.membershipSeq,
            logoDark = membershipWidgetCard.logoDarkThemeUrl,
            logoLight = membershipWidgetCard.logoLightThemeUrl,
            bgColor = membershipWidgetCard.bgColor,
            userKey = authenticated.idNo,
        )
        membershipWidgetDataSource.saveWidgetCard(model)
    }
}
