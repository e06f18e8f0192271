/*
 * Power-optimization banner that inflates an image-and-text layout into itself and sets an
 * emphasized primary text at construction; text sizes and letter spacing are applied separately by
 * applyDimensions.
 */
package com.pririnor.welritec.payments.transport.ui.widget

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding3.ImageTextBinding
import com.pririnor.welritec.design.DesignResources
import payments.transport.res.R2
import androidx.core.content.res.ResourcesCompat
import span.SpannableUtil
import payments.transport.res.R

class WelriTecPaymentsPowerOptimizationSettingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ImageTextBinding
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ImageTextBinding.inflateWithParent(layoutInflater, this, true)

        // Passes the full banner string, the highlight string and a foreground span in the
        // emphasis color to SpannableUtil, and shows the result as the primary text.
        binding.primaryText.text = SpannableUtil.applyEmphasisSpans(
            resources.getString(R.string.power_optimization_banner_text),
            resources.getString(R.string.power_optimization_banner_highlight),
            ForegroundColorSpan(context.getColor(R.color.emphasis))
        )
    }

    /**
     * init does not call this, so the layout's own sizes and spacing stay until a caller invokes
     * it.
     */
    fun applyDimensions() {
        binding.secondaryText.apply {
            // getDimension already returns density-scaled pixels, so the size is set in PX to
            // avoid scaling twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.banner_secondary_text_size))
            letterSpacing = ResourcesCompat.getFloat(resources, R.dimen.banner_secondary_letter_spacing)
        }
        binding.primaryText.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.banner_primary_text_size))
            letterSpacing = ResourcesCompat.getFloat(resources, R.dimen.banner_primary_letter_spacing)
        }
    }

}
