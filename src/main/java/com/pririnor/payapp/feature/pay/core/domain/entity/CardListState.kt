/*
 * Models card-list loading states; each state fills cardList, so callers can render it without
 * branching on the state.
 */
package com.pririnor.payapp.feature.pay.core.domain.entity

public sealed class CardListState(public val cardList: List<NPayCardDetail>) {

    public data class Updating(public val oldCardList: List<NPayCardDetail>) : CardListState(oldCardList)

    public data object Init : CardListState(emptyList()) {

        public override fun toString(): String = "Init"
    }

    public data class Received(public val receivedTimestamp: Long, public val newCardList: List<NPayCardDetail>) :
        CardListState(newCardList)

    /**
     * Error yields a one-element list with EMPTY_CARD, not an empty one.
     */
    public data class Error(public val receivedTimestamp: Long) : CardListState(listOf(NPayCardDetail.EMPTY_CARD))
}
