/*
 * Shows a foreign-currency toggle header on the overseas CPM screen. A tap on the header row logs
 * a click event and flips the show-foreign-currency flag in the injected in-memory repository; it
 * does not restyle the view itself. The view is repainted only when a caller passes the flag back
 * through updatePointDetail or updateStatusStyle, so the repository holds the checked state and
 * the view mirrors it.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.analytics2.Analytics
import app.pay.binding.PayHeaderBinding
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 해외CPM 화면에서 외화 사용 여부를 출력하는 뷰
 */
@AndroidEntryPoint
class NPayOverseasCurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : NPayOverseasCurrencyBaseView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflates the header layout and attaches it to this view, so every child view is reached
     * through binding.
     */
    private val binding = PayHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    @Inject lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    init {
        binding.layoutPosition.setOnClickListener {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.switchcurrency")
            toggleForeignCurrency()
        }
    }

    private fun toggleForeignCurrency() {
        // Toggles from the repository's current value, not from how the view looks, so false
        // becomes true; the view's style stays as it is until updateStatusStyle is called with the
        // new state.
        val toggled = paymentInMemoryRepository.showForeignCurrencyStatusFlow.value.not()
        paymentInMemoryRepository.setShowForeignCurrencyStatus(toggled)
    }

    /**
     * The flag is passed in separately and is not read from the repository here, so the caller
     * decides which state to draw.
     */
    fun updatePointDetail(pointDetail: PaymentsPointDetail, showForeignCurrencyStatus: Boolean) {
        binding.title.text = pointDetail.overseasCurrencyInfo.currencyName
        updateStatusStyle(showForeignCurrencyStatus)
    }

    fun updateStatusStyle(isChecked: Boolean) {
        // True selects the checked colour, check-box drawable and background, and false selects
        // the unchecked set; the icon tint reuses the text colour so icon and label always match.
        val properties = if (isChecked) {
            ButtonProperties(
                textColor = context.getColor(R.color.checkedTextColor),
                checkBoxDrawable = R.drawable.checked_check_box,
                checkBoxTint = ColorStateList.valueOf(context.getColor(R.color.checkedTextColor)),
                backgroundDrawable = R.drawable.checked_background
            )
        } else {
            ButtonProperties(
                textColor = context.getColor(R.color.uncheckedTextColor),
                checkBoxDrawable = R.drawable.unchecked_check_box,
                checkBoxTint = ColorStateList.valueOf(context.getColor(R.color.uncheckedTextColor)),
                backgroundDrawable = R.drawable.unchecked_background
            )
        }
        // All four properties are applied together, so the header never shows a mix of checked and
        // unchecked styling.
        binding.title.setTextColor(properties.textColor)
        binding.icon.setImageResource(properties.checkBoxDrawable)
        binding.icon.imageTintList = properties.checkBoxTint
        binding.layoutPosition.setBackgroundResource(properties.backgroundDrawable)
    }

    /**
     * Groups the four style values so both branches fill the same fields; checkBoxTint defaults to
     * null, though updateStatusStyle always sets it.
     */
    data class ButtonProperties(
        @ColorInt val textColor: Int,
        @DrawableRes val checkBoxDrawable: Int,
        val checkBoxTint: ColorStateList? = null,
        @DrawableRes val backgroundDrawable: Int,
    )
}
