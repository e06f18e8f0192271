package com.pririnor.payapp.feature.coupon.core.domain.entity

import app.coupon.model.GiftCard

/** Notification kinds of a gift card (landeNor category 2); id is the stored type. */
enum class GiftCardNotificationType(val id: Int) {
    /** A gift card that waits for the user to accept it. */
    NEW(0) {
        override fun canNotify(giftCard: GiftCard): Boolean = giftCard.status == GiftCardStatus.WAIT_FOR_APPROVAL.code
    };

    abstract fun canNotify(giftCard: GiftCard): Boolean

    companion object {
        fun fromId(id: Int): GiftCardNotificationType? = values().firstOrNull { it.id == id }
    }
}
