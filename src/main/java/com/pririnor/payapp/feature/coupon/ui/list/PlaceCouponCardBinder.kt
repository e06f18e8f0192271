/*
 * Binds a place coupon UI model into a coupon card's views, switching between a compact detail
 * layout and a larger list layout with the isOnDetail flag. Colors, dimensions and the corner
 * transformation are read lazily from the bound view's resources on first use, then reused by
 * later binds on the same binder. bindCard fades content for invalid coupons, picks a badge by
 * priority, loads the product image, then sets margins, the date text and the bottom area.
 */
package com.pririnor.payapp.feature.coupon.ui.list

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import background.createCardBackgroundDrawable
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.gms.internal.measurement.x0_2
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponBadgeType
import coupon.ui.model.PlaceCouponUiModel
import databinding.CouponCardItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class PlaceCouponCardBinder(private val binding: CouponCardItemBinding) {

    private var model: PlaceCouponUiModel? = null

    private val cardBgColor by lazy {
        ContextCompat.getColor(binding.root.context, R.color.onsite_coupon_card_content_area_bg)
    }

    private val productImageRadius by lazy {
        resolveDimenPixelSize(R.dimen.coupon_card_product_image_radius)
    }

    private val productImageSizeSmall by lazy {
        resolveDimenPixelSize(R.dimen.coupon_onsite_card_product_image_size_small)
    }

    private val productImageSizeBig by lazy {
        resolveDimenPixelSize(R.dimen.coupon_onsite_card_product_image_size_big)
    }

    /**
     * One radius value is applied to all four corners, so the image gets evenly rounded corners.
     */
    private val productImageTransformation by lazy {
        with(productImageRadius.toFloat()) {
            RoundedCornersTransformation(this, this, this, this)
        }
    }
    private val defaultProductImageUri by lazy {
        x0_2.z0(R.drawable.default_onsite_coupon_product, binding.root.context)
    }
    private val couponInfoTopMarginForList by lazy {
        resolveDimenPixelSize(R.dimen.coupon_info_top_margin_for_list)
    }
    private val couponInfoTopMarginForDetail by lazy {
        resolveDimenPixelSize(R.dimen.coupon_info_top_margin_for_detail)
    }
    private val bottomAreaHeightSmall by lazy {
        resolveDimenPixelSize(R.dimen.coupon_card_bottom_area_height_small)
    }
    private val bottomAreaHeightBig by lazy {
        resolveDimenPixelSize(R.dimen.coupon_card_bottom_area_height_big)
    }

    private fun resolveDimenPixelSize(resId: Int): Int =
        binding.root.resources.getDimensionPixelSize(resId)

    /**
     * Month and day patterns are not zero padded, and the text follows the device's default
     * locale; one formatter is shared by every bind on this binder.
     */
    private val dateFormatter = SimpleDateFormat("yyyy. M. d.", Locale.getDefault())

    fun bindCard(model: PlaceCouponUiModel, isOnDetail: Boolean) {
        this.model = model

        with(binding) {
            // The background drawable is rebuilt on every bind rather than cached.
            frameCard.background = createCardBackgroundDrawable(frameCard.context, cardBgColor, true)

            primaryTextView.alpha = model.valid.asAlphaValue()
            secondaryTextView.alpha = model.valid.asAlphaValue()
            productImageView.alpha = model.valid.asAlphaValue()
            val coupon = model.coupon

            titleTextView.text = coupon.title

            // coupon badge
            val couponBadgeType = when {
                model.isUsed -> CouponBadgeType.USED
                model.isExpired -> CouponBadgeType.EXPIRED
                model.remainDays == 0 -> CouponBadgeType.D_DAY
                model.remainDays == 1 -> CouponBadgeType.D_1
                model.remainDays == 2 -> CouponBadgeType.D_2
                model.remainDays == 3 -> CouponBadgeType.D_3
                model.remainDays == 4 -> CouponBadgeType.D_4
                model.remainDays == 5 -> CouponBadgeType.D_5
                model.remainDays == 6 -> CouponBadgeType.D_6
                model.remainDays == 7 -> CouponBadgeType.D_7
                model.near -> CouponBadgeType.NEAR
                else -> null
            }
            if (couponBadgeType != null) {
                couponBadgeView.isVisible = true
                couponBadgeView.text = couponBadgeType.getDisplayName(root.context)
                couponBadgeView.setBackgroundResource(couponBadgeType.bgResId)
            } else {
                // Gone rather than invisible, so a card with no badge takes no space for it.
                couponBadgeView.isGone = true
            }

            primaryTextView.text = coupon.primaryText
            secondaryTextView.text = coupon.secondaryText
            // The existing layout params are changed in place and not reassigned; width and height
            // always match, so the image stays square.
            productImageView.layoutParams.apply {
                width = if (isOnDetail) {
                    productImageSizeSmall
                } else {
                    productImageSizeBig
                }
                height = if (isOnDetail) productImageSizeSmall else productImageSizeBig
            }

            // A null product URL falls back to the default image URI, and the same drawable is
            // also used as the placeholder and for load errors.
            val imageUri = coupon.productImageUrl ?: defaultProductImageUri

            productImageView.load(imageUri) {
                transformations(productImageTransformation)
                crossfade(true)
                placeholder(R.drawable.default_onsite_coupon_product)
                error(R.drawable.default_onsite_coupon_product)
            }

            // If couponInfoView's params are not margin params, the method returns here, so the
            // date text, divider, bottom height and detail container keep whatever the last bind
            // set.
            val couponInfoLayoutParams =
                couponInfoView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            couponInfoLayoutParams.topMargin = if (isOnDetail) {
                couponInfoTopMarginForDetail
            } else {
                couponInfoTopMarginForList
            }
            couponInfoView.layoutParams = couponInfoLayoutParams

            val remainDateText = if (coupon.hasValidityPeriod) {
                root.resources.getString(
                    R.string.coupon_remain_date,
                    dateFormatter.format(model.validityPeriodEndDateObj),
                )
            } else {
                root.resources.getString(R.string.coupon_no_expiration)
            }
            remainDateTextView.text = remainDateText

            // Invisible rather than gone, so the divider still takes up space in list mode.
            bottomAreaDividerView.isInvisible = !isOnDetail
            bottomAreaView.layoutParams.apply {
                if (isOnDetail) {
                    height = bottomAreaHeightSmall
                } else {
                    height = bottomAreaHeightBig
                }
            }
            // The detail container is shown only on the detail screen.
            detailContainerView.isGone = !isOnDetail
        }
    }

    /**
     * Valid content is fully opaque and invalid content is drawn at 0.2; the title and badge are
     * not faded.
     */
    private fun Boolean.asAlphaValue(): Float = if (this) 1.0f else 0.2f
}
