/*
 * Binds one coupon-and-brand model onto a coupon card layout each time its owner calls bind with
 * the coupon and its selection state. bind sets the brand-coloured background, then hands off to
 * helpers that each set one area: brand logo, badge, date text, product image and bottom area.
 * Invalid coupons dim several views to 0.2 alpha, and a selected card shrinks its product image
 * and bottom area and shows the detail container. The last bound model is kept in a field so that
 * the logo provider lambda reads whichever model is current when it runs.
 */
package com.pririnor.payapp.feature.coupon.ui

import android.view.View
import background.CouponCardBackground
import coil.load
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import coupon.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.feature.coupon.ui.support.CouponBrandLogoSupport
import databinding.CouponCardBinding
import transform.CornerRadii
import java.text.SimpleDateFormat
import java.util.Locale

internal class CouponCardViewBinder(
    private val binding: CouponCardBinding,
    private val viewModel: CouponGiftViewModel,
) {
    /**
     * Used only by getRemainDateText, which bind calls, so this SimpleDateFormat, which is not
     * thread-safe, is used only on the thread that calls bind.
     */
    private val dateFormatter = SimpleDateFormat("yyyy. M. d.", Locale.getDefault())
    /**
     * These dimensions are read from the root view's resources on first use and then reused for
     * every later bind.
     */
    private val productImageRadius by lazy { binding.root.resources.getDimensionPixelSize(R.dimen.coupon_card_product_image_radius) }
    private val productImageSizeSmall by lazy { binding.root.resources.getDimensionPixelSize(R.dimen.coupon_card_product_image_size_small) }
    private val productImageSizeBig by lazy { binding.root.resources.getDimensionPixelSize(R.dimen.coupon_card_product_image_size_big) }
    private val bottomAreaHeightSmall by lazy { binding.root.resources.getDimensionPixelSize(R.dimen.coupon_card_bottom_area_height_small) }
    private val bottomAreaHeightBig by lazy { binding.root.resources.getDimensionPixelSize(R.dimen.coupon_card_bottom_area_height_big) }
    /**
     * A single transformation with the same radius on all four corners, shared by every product
     * image load.
     */
    private val productImageTransformation by lazy {
        val radius = productImageRadius.toFloat()
        CornerRadii(radius, radius, radius, radius)
    }

    private fun getString(id: Int, vararg formatArgs: Any?): String {
        return binding.root.resources.getString(id, *formatArgs)
    }

    /**
     * Holds the most recently bound model; the logo provider lambda reads this field rather than
     * capturing the model of one call.
     */
    private var couponAndBrand: CouponAndBrandUiModel? = null

    /**
     * Each view state is set on every call, in both branches, so a reused card keeps nothing from
     * its previous coupon.
     */
    fun bind(couponAndBrand: CouponAndBrandUiModel, isSelected: Boolean) {
        this.couponAndBrand = couponAndBrand
        binding.frameCard.background = CouponCardBackground.create(binding.frameCard.context, couponAndBrand.brandColorParsed, false)

        bindBrand(couponAndBrand)

        adjustStatusBadge(couponAndBrand)
        binding.remainDateView.text = getRemainDateText(couponAndBrand)
        binding.brandNameView.alpha = if (couponAndBrand.isValid) 1f else 0.2f
        binding.brandNameView.text = couponAndBrand.coupon.name

        adjustProductImageSize(couponAndBrand, isSelected)
        // A restricted product's image view is set INVISIBLE, not GONE, so it keeps its layout
        // space, and no image is loaded for it.
        if (viewModel.isAdultProductRestricted(couponAndBrand)) {
            binding.adultProductImageView.visibility = View.VISIBLE
            binding.productImageView.visibility = View.INVISIBLE
        } else {
            binding.productImageView.visibility = View.VISIBLE
            binding.adultProductImageView.visibility = View.GONE
            bindProductImage(couponAndBrand.coupon.imageUrl)
        }

        adjustBottomArea(isSelected)
        // The detail label shows only for coupons whose receiving status is RECEIVED.
        binding.detailLabelView.visibility = if (couponAndBrand.coupon.receivingStatus == CouponReceivingStatus.RECEIVED) View.VISIBLE else View.GONE
        binding.detailContainerView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    private fun bindBrand(couponAndBrand: CouponAndBrandUiModel) {
        this.couponAndBrand = couponAndBrand
        binding.partnerNameView.alpha = if (couponAndBrand.isValid) 1f else 0.2f
        binding.partnerLogoView.alpha = if (couponAndBrand.isValid) 1f else 0.2f
        // The provider reads the model bound at the time it is called.
        CouponBrandLogoSupport.bindBrandLogo(binding.partnerLogoView, binding.partnerNameView) { this.couponAndBrand }
    }

    /**
     * The badge follows the first check that matches, in this order: waiting for receiving,
     * waiting for approval, used, expired, else the day countdown; each early return leaves one
     * badge visible and the other invisible.
     */
    private fun adjustStatusBadge(couponAndBrand: CouponAndBrandUiModel) {
        if (couponAndBrand.isWaitingForReceiving()) {
            binding.statusBadgeView.visibility = View.INVISIBLE
            binding.notiBadgeView.visibility = View.VISIBLE
            binding.notiBadgeView.setText(R.string.coupon_wait_for_receiving_label)
            return
        }

        if (couponAndBrand.isWaitingForApproval()) {
            binding.statusBadgeView.visibility = View.INVISIBLE
            binding.notiBadgeView.visibility = View.VISIBLE
            binding.notiBadgeView.setText(R.string.coupon_wait_for_receiving_label)
            return
        }

        if (couponAndBrand.isUsed()) {
            binding.statusBadgeView.visibility = View.VISIBLE
            binding.notiBadgeView.visibility = View.INVISIBLE
            binding.statusBadgeView.setText(R.string.coupon_used_label)
            return
        }

        if (couponAndBrand.isExpired()) {
            binding.statusBadgeView.visibility = View.VISIBLE
            binding.notiBadgeView.visibility = View.INVISIBLE
            binding.statusBadgeView.setText(R.string.coupon_expired_label)
            return
        }

        binding.statusBadgeView.visibility = View.INVISIBLE
        val remainDays = couponAndBrand.getRemainDays()
        // The countdown badge shows only for 0 to 7 remaining days inclusive, and its text is set
        // even when hidden. For example, 0 passes "Day", 3 passes "3", and 8 or -1 leaves the
        // badge invisible.
        if (remainDays in 0..7) {
            binding.notiBadgeView.visibility = View.VISIBLE
        } else {
            binding.notiBadgeView.visibility = View.INVISIBLE
        }
        binding.notiBadgeView.text = getString(R.string.com_dday, if (remainDays == 0) "Day" else remainDays.toString())
    }

    /**
     * A coupon waiting for receipt shows its receiving due date, one waiting for approval shows no
     * text, and every other state shows its expiry date.
     */
    private fun getRemainDateText(couponAndBrand: CouponAndBrandUiModel): String {
        if (couponAndBrand.isWaitingForReceiving()) {
            return getString(R.string.coupon_receiving_remain_date, dateFormatter.format(couponAndBrand.receivingDueDateObj))
        }
        if (couponAndBrand.isWaitingForApproval()) {
            return ""
        }
        return getString(R.string.coupon_remain_date, dateFormatter.format(couponAndBrand.expiryDateObj))
    }

    /**
     * The layout params are changed in place, so the new size takes effect the next time the view
     * is laid out.
     */
    private fun adjustProductImageSize(couponAndBrand: CouponAndBrandUiModel, selected: Boolean) {
        binding.productImageView.layoutParams.also {
            it.width = if (selected) productImageSizeSmall else productImageSizeBig
            it.height = if (selected) productImageSizeSmall else productImageSizeBig
        }
        binding.productImageView.alpha = if (!couponAndBrand.isValid) 0.2f else 1f
    }

    /**
     * Loads the URL with Coil and rounds the corners with the shared transformation.
     */
    private fun bindProductImage(uri: String) = binding.productImageView.apply {
        load(uri) {
            transformations(productImageTransformation)
        }
    }

    /**
     * A selected card gets the bottom area colour and the small height; an unselected one gets a
     * transparent background and the big height.
     */
    private fun adjustBottomArea(selected: Boolean) {
        binding.bottomAreaView.setBackgroundResource(if (selected) R.color.coupon_card_bottom_area_bg else R.color.transparent)
        binding.bottomAreaView.layoutParams.height = if (selected) bottomAreaHeightSmall else bottomAreaHeightBig
    }
}
