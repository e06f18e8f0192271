/*
 * Fills one on-site coupon card from an OnSiteCouponUiModel and an expanded flag. bind is the only
 * entry point and sets each view it handles in both branches of every choice, so a reused binding
 * shows no leftover state. The model decides dimming, the status badge, the discount and condition
 * text and the product image. isExpanded trades a smaller product image and shorter bottom area
 * for showing the divider and detail container.
 */
package com.pririnor.payapp.feature.coupon.ui.list

import android.view.View
import androidx.core.content.ContextCompat
import background.CouponCardBackground
import coil.load
import com.google.android.gms.measurement.internal.j0_2
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponBadgeType
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import databinding.CouponCardItemBinding
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.floor

class OnSiteCouponCardBinder(
    private val binding: CouponCardItemBinding
) {
    private var uiModel: OnSiteCouponUiModel? = null

    /**
     * Resolved on the first bind and reused by later binds on this binder.
     */
    private val cardBgColor by lazy {
        ContextCompat.getColor(binding.root.context, R.color.onsite_coupon_card_content_area_bg)
    }

    private val productImageSizeSmall by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen.coupon_onsite_card_product_image_size_small)
    }

    private val productImageSizeBig by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen.coupon_onsite_card_product_image_size_big)
    }

    private val bottomAreaHeightSmall by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen.coupon_card_bottom_area_height_small)
    }

    private val bottomAreaHeightBig by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen.coupon_card_bottom_area_height_big)
    }

    /**
     * Month and day are not zero-padded, and each part is followed by a dot.
     */
    private val dateFormatter = SimpleDateFormat("yyyy. M. d.", Locale.getDefault())

    fun bind(
        uiModel: OnSiteCouponUiModel,
        isExpanded: Boolean
    ) {
        this.uiModel = uiModel
        // 공통 레이아웃 구성
        binding.frameCard.run {
            // A new background drawable is built on every bind and is never cached.
            background = CouponCardBackground.create(context, cardBgColor, true)
        }

        // Despite the variable name, full opacity is used when isEnabled is true, and the three
        // content views drop to 0.2 otherwise.
        val isExpire = uiModel.isEnabled
        binding.discountView.alpha = if(isExpire) 1.0f else 0.2f
        binding.usageConditionView.alpha = if(isExpire) 1.0f else 0.2f
        binding.productImageView.alpha = if(isExpire) 1.0f else 0.2f

        // 파트너 이미지 영역
        binding.partnerIconView.run {
            // The icon shows only when this call returns non-null, and partnerNameView below uses
            // the opposite test, so exactly one of the two is visible.
            visibility = if(j0_2.q(uiModel) != null) View.VISIBLE else View.GONE
            val partnerImageUrl = j0_2.q(uiModel)
            load(partnerImageUrl) {
                crossfade(true)
            }
        }

        binding.partnerNameView.run {
            visibility = if(j0_2.q(uiModel) == null) View.VISIBLE else View.GONE
            // If there is no detail or no partner name, the literal "COUPON" is shown.
            text = uiModel.coupon.detail?.partnerName ?: "COUPON"
        }

        // 쿠폰 카드 상태 표기 영역
        val couponStatus: CouponBadgeType? = when {
            uiModel.isUsedCoupon -> { CouponBadgeType.USED }
            uiModel.isExpired -> { CouponBadgeType.EXPIRED }
            uiModel.remainedDateForExpire == 0 -> { CouponBadgeType.D_DAY }
            uiModel.remainedDateForExpire == 1 -> { CouponBadgeType.D_1 }
            uiModel.remainedDateForExpire == 2 -> { CouponBadgeType.D_2 }
            uiModel.remainedDateForExpire == 3 -> { CouponBadgeType.D_3 }
            uiModel.remainedDateForExpire == 4 -> { CouponBadgeType.D_4 }
            uiModel.remainedDateForExpire == 5 -> { CouponBadgeType.D_5 }
            uiModel.remainedDateForExpire == 6 -> { CouponBadgeType.D_6 }
            uiModel.remainedDateForExpire == 7 -> { CouponBadgeType.D_7 }
            else -> { null }
        }

        binding.couponBadgeView.apply {
            if (couponStatus != null) {
                visibility = View.VISIBLE
                text = couponStatus.getDisplayName(binding.root.context)
                this.setBackgroundResource(couponStatus.getBgResId())
            } else {
                // Only visibility is reset here, so the old text and background stay on the hidden
                // view.
                visibility = View.GONE
            }
        }

        // 핵심 내용
        binding.discountView.text = when(uiModel.discountKinds) {
            OnSiteCouponUiModel.DiscountKinds.AMOUNT,
            OnSiteCouponUiModel.DiscountKinds.RATIO -> {
                // AMOUNT and RATIO share this formatting: the value is floored and grouped, so
                // 12500.9 becomes 12500 and is shown as "12,500". The suffix is appended by the
                // second when.
                val decimalString = DecimalFormat("#,###")
                val discountAmount = floor(uiModel.coupon.discountValue.toDouble()).toFloat()
                decimalString.format(discountAmount).toString()
            }

            OnSiteCouponUiModel.DiscountKinds.GIFT -> {
                (uiModel.coupon.detail?.gifticonName ?: "").ifBlank {
                    binding.root.context.getString(R.string.coupon_require_product_name)
                }
            }
        } + when(uiModel.discountKinds) {
            OnSiteCouponUiModel.DiscountKinds.AMOUNT -> {
                binding.root.context.getString(R.string.coupon_discount_type_amount_suffix)
            }

            OnSiteCouponUiModel.DiscountKinds.RATIO -> {
                binding.root.context.getString(R.string.coupon_discount_type_ratio_suffix)
            }

            // A gift has no unit suffix, so only the name from the first when is shown.
            OnSiteCouponUiModel.DiscountKinds.GIFT -> {
                ""
            }
       }

        binding.usageConditionView.text = when(uiModel.couponKinds) {
            OnSiteCouponUiModel.CouponKinds.PRODUCT -> {
                // For a gift product coupon the name is already in discountView, so this line
                // shows the use condition instead. Other product coupons show the product name
                // here.
                if(uiModel.discountKinds == OnSiteCouponUiModel.DiscountKinds.GIFT) {
                    (uiModel.coupon.detail?.useCondition ?: "").ifBlank {
                        binding.root.context.getString(R.string.coupon_require_usage_condition)
                    }
                } else {
                    (uiModel.coupon.detail?.gifticonName ?: "").ifBlank {
                        binding.root.context.getString(R.string.coupon_require_product_name)
                    }
                }
            }

            OnSiteCouponUiModel.CouponKinds.PAYMENT -> {
                (uiModel.coupon.detail?.useCondition ?: "").ifBlank {
                    binding.root.context.getString(R.string.coupon_require_usage_condition)
                }
            }
        }

        binding.productImageView.run {
            // Collapsed cards use the big image size and expanded cards the small one, and the
            // bottom area below follows the same inversion.
            layoutParams.width = if(isExpanded) productImageSizeSmall else productImageSizeBig
            layoutParams.height = if(isExpanded) productImageSizeSmall else productImageSizeBig
            uiModel.coupon.detail?.iconUrl?.let { productImageUrl ->
                load(productImageUrl) {
                    crossfade(true)
                    placeholder(R.drawable.default_onsite_coupon_product)
                    error(R.drawable.default_onsite_coupon_product)
                }
            } ?: setImageResource(R.drawable.default_onsite_coupon_product)
        }

        val detail = uiModel.coupon.detail
        binding.productUsageView.run {
            // Branches are checked in order, so a non-empty nationName shows the overseas label
            // even when storeUseAllowed is false. A null detail hides the view.
            when(true) {
                (detail != null && detail.nationName != "") -> {
                    visibility = View.VISIBLE
                    text = binding.root.resources.getString(R.string.coupon_overseas)
                }

                (detail != null && !detail.storeUseAllowed) -> {
                    visibility = View.VISIBLE
                    text = binding.root.resources.getString(R.string.coupon_on_and_offline)
                }

                else -> {
                    visibility = View.GONE
                    text = ""
                }
            }
        }

        binding.remainDateView.text = binding.root.resources
            .getString(R.string.coupon_remain_date, dateFormatter.format(uiModel.validityPeriodEndDateObj))

        // 하단 영역
        binding.bottomAreaDividerView.run {
            // INVISIBLE rather than GONE keeps the divider's space in the collapsed layout.
            visibility = if(isExpanded) View.VISIBLE else View.INVISIBLE
        }

        binding.bottomAreaView.run bottomArea@ {
            layoutParams.height = if(isExpanded) bottomAreaHeightSmall else bottomAreaHeightBig
        }

        binding.detailContainerView.run {
            // The detail container is only shown while expanded.
            visibility = if(isExpanded) View.VISIBLE else View.GONE
        }
    }
}
