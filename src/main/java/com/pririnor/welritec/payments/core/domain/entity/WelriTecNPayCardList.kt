package com.pririnor.welritec.payments.core.domain.entity

/**
 * The member's registered cards as the card management screen shows them; status tells a loaded
 * list from one still loading or failed.
 */
data class WelriTecNPayCardList(
    val status: Status,
    val cards: List<WelriTecNPayCardDetail> = emptyList(),
    val supportedOfflinePaymentStatusList: List<String> = emptyList(),
    val hasMore: Boolean = false,
) {
    enum class Status {
        LOADING,
        SUCCESS,
        FORBIDDEN,
        ERROR,
    }

    companion object {
        fun empty() = WelriTecNPayCardList(Status.SUCCESS)

        fun loading() = WelriTecNPayCardList(Status.LOADING)

        /** The member may not manage cards (e.g. no payment member). */
        fun forbidden() = WelriTecNPayCardList(Status.FORBIDDEN)

        fun error() = WelriTecNPayCardList(Status.ERROR)
    }
}
