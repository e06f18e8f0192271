/*
 * Drives the configuration screen of a membership widget: it loads the cards a widget can show,
 * tracks which card is chosen and stores that choice for one app widget id. loadMembershipCards
 * syncs all memberships, reads the card list and the card saved earlier for the widget, preselects
 * a card, then publishes the list through cardListState. saveCalvoRiaState stores the selected
 * card for the widget, then refreshes that card's detail and points, and reports the outcome
 * through callbacks. Both flows share selectedCardState, so a card should be selected before
 * saving; otherwise the EMPTY card is the one stored.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.membership.core.domain.usecase.AddMembershipLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipWidgetCardUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipAndPartnersUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncTargetMembershipWithPointUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncTargetMembershipWithPointUseCase.Param as SyncTargetPointRequest
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncWidgetMembershipPointUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncWidgetMembershipPointUseCase.Param as SyncWidgetPointRequest
import com.pririnor.payapp.feature.membership.ui.widget.MembershipWidgetPointRefresher
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import membership3.MembershipWidgetAvailableCardList
import membership3.MembershipWidgetCard
import membership3.MembershipWidgetCardDbRequest
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

@HiltViewModel
internal class MembershipWidgetConfigViewModel @Inject constructor(
    private val getMembershipWidgetCardUseCase: GetMembershipWidgetCardUseCase,//获取membership卡数据
    private val syncAllMembershipAndPartnersUseCase: SyncAllMembershipAndPartnersUseCase,//同步全部membership和partners 数据
    private val syncTargetMembershipWithPointUseCase: SyncTargetMembershipWithPointUseCase,//同步指定membership point
    private val syncWidgetMembershipPointUseCase: SyncWidgetMembershipPointUseCase,//同步membership point
    private val getMembershipLocalSavedWidgetCardUseCase: GetMembershipLocalSavedWidgetCardUseCase,//获取本地membershipWidget 数据
    private val addMembershipLocalSavedLocalSavedWidgetCardUseCase: AddMembershipLocalSavedWidgetCardUseCase,//增加本地membership卡数据
) : ViewModel() {

    //Membership卡数据
    private val mutableCardListState = MutableStateFlow(MembershipWidgetAvailableCardList.EMPTY)
    /**
     * Holds EMPTY until the first load finishes. Every later value carries the time that load
     * ended, on success and on failure alike.
     */
    val cardListState = mutableCardListState.asStateFlow()

    //选中 MembershipWidgetCard
    private val mutableSelectedCardState = MutableStateFlow(MembershipWidgetCard.EMPTY)
    /**
     * Starts as EMPTY and stays EMPTY when the loaded list is empty, because selectFirstCard
     * selects only when a first card exists.
     */
    val selectedCardState = mutableSelectedCardState.asStateFlow()


    //获取本地membershipWidget 数据
    private suspend fun loadLocalSavedCard(appWidgetId: Int): MembershipWidgetCard? {
        return getMembershipLocalSavedWidgetCardUseCase.execute(appWidgetId)
    }


    //获取membership卡数据，失败时返回空列表
    suspend fun getMemberships(): List<MembershipWidgetCard> {
        // When the use case fails, the caller gets an empty list. loadMembershipCards then selects
        // nothing and still reports isSuccess = true.
        return runCatching { getMembershipWidgetCardUseCase.execute() }.getOrElse { emptyList() }
    }


    /**
     * The returned Job lets the caller wait for or cancel the load. A failure in the sync, read or
     * lookup step is published as an unsuccessful empty list instead of being thrown.
     */
    fun loadMembershipCards(appWidgetId: Int): Job = viewModelScope.launch {
        mutableCardListState.emit(
            runCatching {

                //同步全部membership和partners 数据
                syncAllMembershipAndPartners()
                //获取membership卡数据
                val membershipCardList = getMemberships()
                //获取本地membershipWidget 数据
                val savedCard = loadLocalSavedCard(appWidgetId)
                //查找本地保存的卡
                val matchedCard = membershipCardList.firstOrNull {
                    // The null check sits inside the predicate, so with no saved card nothing
                    // matches and the first card is chosen. Example: with saved seq 7 and list
                    // seqs 3 and 7, card 7 is selected; with saved seq 9, card 3 is selected.
                    savedCard != null && it.membershipSeq == savedCard.membershipSeq
                }
                //选中 membership卡
                if (matchedCard != null) selectCard(matchedCard)
                //选中第一张MemberShip卡
                else selectFirstCard(membershipCardList)

                // The selection is already set before this value is emitted, so collectors of
                // cardListState can read selectedCardState right away.
                MembershipWidgetAvailableCardList(
                    cardList = membershipCardList,
                    finishedTimestamp = System.currentTimeMillis(),
                    isSuccess = true
                )
            }.getOrElse { error ->
                Logger.error(error, "멤버십 위젯 카드설정 로드 실패")
                // The selection keeps whatever value it held before this load started.
                MembershipWidgetAvailableCardList(
                    cardList = emptyList(),
                    finishedTimestamp = System.currentTimeMillis(),
                    isSuccess = false
                )
            }
        )
    }

    /**
     * The job runs in the caller's scope, not in viewModelScope. A cancellation is rethrown, so
     * neither callback runs when the job is cancelled.
     */
    fun saveCalvoRiaState(
        coroutineScope: CoroutineScope,
        appWidgetId: Int,
        onSuccess: (MembershipWidgetCard) -> Unit,
        onFailure: (Throwable) -> Unit,
    ): Job = coroutineScope.launch {
        // syncSelectedMembershipPoint throws only on cancellation, so onFailure only sees errors
        // from saving the widget card. onSuccess receives the synced card, or the unsynced one.
        runCatching {
            //增加本地membership卡数据
            addMembershipLocalSavedLocalSavedWidgetCardUseCase.execute(
                MembershipWidgetCardDbRequest(
                    appWidgetId = appWidgetId,
                    membershipWidgetCard = selectedCardState.value
                )
            )
            //同步指定的membership最新数据
            syncSelectedMembershipPoint()
        }.onFailure { if (it is CancellationException) throw it }.onSuccess {
            //成功时处理
            onSuccess.invoke(it)
        }.onFailure {
            //失败时处理
            onFailure.invoke(it)
        }
    }

    /**
     * 选中membership卡
     */
    fun selectCard(selectedCard: MembershipWidgetCard) {
        // loadMembershipCards also uses this to apply the matched card or the first card.
        mutableSelectedCardState.value = selectedCard
    }

    /**
     * 同步 MembershipCard data
     * @param selectedCard MembershipWidgetCard
     * @return MembershipWidgetCard
     */
    suspend fun syncMembershipDetails(selectedCard: MembershipWidgetCard): MembershipWidgetCard {
        //同步 membership point
        syncTargetMembershipWithPointUseCase.execute(
            SyncTargetPointRequest(listOf(selectedCard.membershipSeq))
        )
        //获取membership卡数据
        val membershipCardList = getMemberships()

        //返回合适的 MembershipWidgetCard
        return membershipCardList.firstOrNull { it.membershipSeq == selectedCard.membershipSeq } ?: selectedCard
    }

    /**
     * 同步全部membership和partners 数据
     */
    suspend fun syncAllMembershipAndPartners() {
        syncAllMembershipAndPartnersUseCase.execute()
    }

    /**
     * 把选中membership卡的最新数据同步，失败时返回原选中卡
     * @return MembershipWidgetCard
     */
    suspend fun syncSelectedMembershipPoint(): MembershipWidgetCard {
        // The card is read once here, so calling selectCard during the sync changes neither the
        // card that is refreshed nor the fallback that is returned.
        val selectedCard = selectedCardState.value
        // Any failure in the detail or point sync other than cancellation falls back to the card
        // selected at entry, so callers always get a card.
        return runCatching {
            // refreshDetail receives the detail sync as a lambda, and the card it yields is the
            // one whose points are then synced.
            val knownSelectedCard = MembershipWidgetPointRefresher.refreshDetail(selectedCard) {
                syncMembershipDetails(selectedCard)
            }
            MembershipWidgetPointRefresher.refreshPoint(knownSelectedCard) {
                // A card with no partner raises an error here, and the surrounding runCatching
                // turns that error into the fallback card.
                syncWidgetMembershipPointUseCase.execute(
                    SyncWidgetPointRequest(
                        knownSelectedCard.partner ?: error("Unsupported partner for membership(partnerCode = ?")
                    )
                )
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrElse { selectedCard }
    }

    /**
     * 选中第一membership卡
     */
    fun selectFirstCard(membershipCardList: List<MembershipWidgetCard>) {
        membershipCardList.firstOrNull().run {
            // An empty list leaves the current selection unchanged.
            if (this != null) selectCard(this)
        }
    }
}
