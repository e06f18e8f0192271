/*
 * Defines the card variants that a flex widget item can render. Every variant shares a title, a
 * description and a click callback through the sealed base, and each adds its own display fields.
 * Because the base is sealed, a `when` over it can cover all four variants without an else branch.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex

/**
 * Card layout variants of a flex widget item.
 */
sealed class FlexWidgetCardType(
    open val title: String,
    open val description: String,
    open val onClickListener: () -> Unit
) {

    /**
     * Card variant that adds an image URL and a signature string to the shared fields.
     */
    data class CardType(
        val cardImageUrl: String,
        override val title: String,
        val signature: String,
        override val description: String,
        override val onClickListener: () -> Unit
    ) : FlexWidgetCardType(title, description, onClickListener)

    data class CouponType(
        val cardImageUrl: String,
        override val title: String,
        override val description: String,
        override val onClickListener: () -> Unit
    ) : FlexWidgetCardType(title, description, onClickListener)

    /**
     * Unlike the other variants, this one has no cardImageUrl. It carries its error icon state in
     * branoRelErrorIconConfig.
     */
    data class BranoRelType(
        override val title: String,
        val subTitle: String,
        val isPayMoneyMember: Boolean,
        val branoRelErrorIconConfig: FlexWidgetBranoRelErrorIconConfig,
        override val description: String,
        override val onClickListener: () -> Unit
    ) : FlexWidgetCardType(title, description, onClickListener)

    /**
     * Has the same fields as CouponType but is a distinct type, so callers can branch on it
     * separately.
     */
    data class MembershipType(
        val cardImageUrl: String,
        override val title: String,
        override val description: String,
        override val onClickListener: () -> Unit
    ) : FlexWidgetCardType(title, description, onClickListener)
}
