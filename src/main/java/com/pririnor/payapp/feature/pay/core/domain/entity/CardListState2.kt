/*
 * Holds the card list as one of three states, each exposing its cards through getCardList: Init
 * with none, Received with fetched cards and a timestamp, and Error with a timestamp, a
 * first-error flag and a fallback list of the point card then a random banner.
 */
package com.pririnor.payapp.feature.pay.core.domain.entity

sealed class CardListState2(private val cardList: List<NPayCardDetail>) {
    fun getCardList(): List<NPayCardDetail> {
        return cardList
    }

    data object CardListInit : CardListState2(emptyList()) {
        override fun toString(): String = "Init"
    }

    data class CardListReceived(private val receivedTimestamp: Long, private val newCardList: List<NPayCardDetail>) :
        CardListState2(newCardList) {
        fun getReceivedTimestamp(): Long {
            return receivedTimestamp
        }

        fun getNewCardList(): List<NPayCardDetail> {
            return newCardList
        }

        override fun toString(): String =
            "Received(receivedTimestamp=$receivedTimestamp, newCardList=$newCardList)"
    }

    /**
     * Equality and hashCode cover only the timestamp and the flag, so two errors with the same
     * values are equal even when their banners differ.
     */
    data class CardListError(private val receivedTimestamp: Long, private val isFirstError: Boolean) :
        CardListState2(
            listOf(
                NPayCardDetail.getPointCard(),
                NPayCardDetail.getRandomBanner()
            )
        ) {
        fun getReceivedTimestamp(): Long {
            return receivedTimestamp
        }

        fun getIsFirstError(): Boolean {
            return isFirstError
        }

        override fun toString(): String =
            "Error(receivedTimestamp=$receivedTimestamp, isFirstError=$isFirstError)"
    }
}
