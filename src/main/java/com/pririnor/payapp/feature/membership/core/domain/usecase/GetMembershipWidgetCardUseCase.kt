/*
 * Fetches all membership-and-partner records from the repository on the IO dispatcher and maps
 * each one into a widget card.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import android.content.Context
import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.withContext
import feature.membership.mapper.MembershipWidgetCardMapper
import membership3.MembershipWidgetCard
import membership2.MembershipRepository

class GetMembershipWidgetCardUseCase @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
) : UseCase<List<MembershipWidgetCard>> {

    override suspend fun execute(): List<MembershipWidgetCard> {
        return withContext(dispatcherProvider.ioDispatcher) {
            val welbDatas = membershipRepository.getMembershipAndPartners()
            // A fresh mapper is built from the application context on every call, so no mapper
            // state carries over between executions.
            val mapper = MembershipWidgetCardMapper(context)
            // The output matches the input one to one and keeps its order, so an empty repository
            // result returns an empty list.
            welbDatas.map { mapper.map(it) }
        }
    }
}
