/*
 * Builds a widget card for one partner's membership. On the IO dispatcher it first tries to sync
 * that partner's point, then reads the membership and partner data back from the repository and
 * maps it to a card using the application context.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import android.content.Context
import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import logging.Logger
import feature.membership.mapper.MembershipWidgetCardMapper
import membership3.MembershipWidgetCard
import membership3.Partner
import dagger.hilt.android.qualifiers.ApplicationContext
import membership2.MembershipRepository

internal class SyncWidgetMembershipPointUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
) : SuspendExecutor<SyncWidgetMembershipPointUseCase.Param, MembershipWidgetCard> {

    override suspend fun execute(param: Param): MembershipWidgetCard =
        withContext(dispatcherProvider.ioDispatcher) {
            // A failed sync is only logged; the card is still built from the repository's data.
            runCatching { membershipRepository.syncMembershipPoint(partner = param.partner) }
                .onFailure { throwable ->
                    Logger.warn("Failed to sync widget membership point : ${throwable.stackTraceToString()}")
                }

            // The read comes after the sync attempt so that a successful sync shows up in the
            // card; unlike the sync, a failure in this read or in the mapping is not caught and
            // reaches the caller.
            MembershipWidgetCardMapper(context)
                .map(
                    membershipRepository.getMembershipAndPartner(partner = param.partner)
                )
        }

    data class Param(
        val partner: Partner,
    )
}
