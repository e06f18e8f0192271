/*
 * Shows one selected item of the flex widget as a card, in one of four forms: coupon, credit card,
 * membership or point card. The view inflates its profile-card layout into itself once, at
 * construction. Each set...View method first shows or hides the separator, subtitle and signature
 * views and loads the card image. It then calls setInitView, which fills in the title and
 * description and sends clicks to the item. setDimmed and setPayPointErrorIcon work on their own
 * and can be called at any time after that. Each form sets only some of the views, so any view it
 * leaves alone keeps the state from earlier calls.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.pay.binding.ProfileCardBinding
import coil3.imageLoader
import coil3.load
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetCardType
import com.pririnor.payapp.feature.pay.ui.R
import transformation.SignatureTransformation
import coil3.transform.RoundedCornersTransformation
import app.util.DensityUtil

class FlexWidgetSelectedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is attached to this view, so its views sit directly inside this ConstraintLayout.
     */
    private val binding = ProfileCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A single 8dp radius is used both by the rounded-corner image transformations and by
     * setRoundRadius on the card image.
     */
    private val cornerRadius = DensityUtil.dpToPx(context, 8f).toFloat()

    private fun setInitView(item: FlexWidgetCardType) {
        with(binding) {
            titleText.text = item.title
            descText.text = item.description
        }
        // This replaces any earlier listener on the whole view, so when the view is reused, clicks
        // go only to the latest item.
        setOnClickListener { item.onClickListener() }
        binding.cardImageView.setRoundRadius(cornerRadius)
    }

    fun setPayPointErrorIcon(isVisible: Boolean, isGrayErrorIcon: Boolean = false) {
        // Visibility is set first, and the drawable is changed only when the icon is shown, so
        // hiding it keeps the last icon.
        binding.payPointErrorIcon.isVisible = isVisible
        if (isVisible) {
            binding.payPointErrorIcon.setImageResource(
                if (isGrayErrorIcon) R.drawable.ic_point_error_gray else R.drawable.ic_point_error
            )
        }
    }

    fun setCouponView(item: FlexWidgetCardType.CouponType) {
        with(binding) {
            // The subtitle frame is hidden, but the signature view is not touched and keeps
            // whatever state an earlier form gave it.
            seperatingBar.isVisible = false
            subTitleFrame.isVisible = false
            cardImageView.load(item.cardImageUrl) {
                transformations(RoundedCornersTransformation(cornerRadius))
            }
        }
        setInitView(item)
    }

    fun setCreditCardView(item: FlexWidgetCardType.CardType) {
        with(binding) {
            seperatingBar.isVisible = true
            // Here only the subtitle text is hidden, not its frame, because the signature image is
            // shown in that area.
            subTitle.isVisible = false
            signatureImageView.isVisible = true
            cardImageView.load(item.cardImageUrl) {
                transformations(RoundedCornersTransformation(cornerRadius))
                placeholder(R.drawable.card_image_fallback)
            }
        }

        // The signature image is delivered as a Base64 encoded string.
        val signatureBytes = Base64.decode(item.signature, Base64.NO_WRAP)
        // The decoded bytes go out as a separate asynchronous request to signatureImageView, so
        // the signature can appear after this method has returned.
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(signatureBytes)
                .transformations(SignatureTransformation())
                .target(binding.signatureImageView)
                .build()
        )
        // A credit card always clears the point error icon, which a point card may have left on.
        setPayPointErrorIcon(isVisible = false)
        setInitView(item)
    }

    fun setDimmed(isDimmed: Boolean) {
        with(binding) {
            // For example, when dimmed, the card image, title frame and description are drawn at
            // 0.3 alpha, while the subtitle and signature keep their own alpha.
            val alpha = if (isDimmed) DIMMED_ALPHA else DEFAULT_ALPHA
            cardImageView.alpha = alpha
            titleFrame.alpha = alpha
            descText.alpha = alpha
        }
    }

    fun setMembershipView(item: FlexWidgetCardType.MembershipType) {
        with(binding) {
            seperatingBar.isVisible = false
            subTitleFrame.isVisible = false
            cardImageView.load(item.cardImageUrl) {
                transformations(RoundedCornersTransformation(cornerRadius))
            }
        }
        setInitView(item)
    }

    fun setPointCardView(item: FlexWidgetCardType.BranoRelType) {
        with(binding) {
            seperatingBar.isVisible = true
            with(subTitle) {
                isVisible = true
                text = item.subTitle
                // The sub title text decides which color it is drawn in.
                when (item.subTitle) {
                    resources.getString(R.string.pointStatusPrimary) ->
                        setTextColor(context.getColor(R.color.pointStatusPrimary))

                    resources.getString(R.string.pointStatusSecondary) ->
                        setTextColor(context.getColor(R.color.pointStatusSecondary))

                    else -> setTextColor(context.getColor(R.color.pointStatusDefault))
                }
            }
            signatureImageView.isVisible = false
            // Point cards always show a fixed bundled drawable rather than an image loaded from a
            // URL.
            cardImageView.load(R.drawable.ic_point_card)
        }
        // Whether the icon shows, and whether it is gray, both come from the item's own config.
        setPayPointErrorIcon(item.branoRelErrorIconConfig.showErrorIcon, item.branoRelErrorIconConfig.isGrayErrorIcon)
        setInitView(item)
    }

    companion object {
        const val DIMMED_ALPHA = 0.3f
        const val DEFAULT_ALPHA = 1.0f
    }
}
