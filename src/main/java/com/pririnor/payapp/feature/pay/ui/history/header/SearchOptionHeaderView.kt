/*
 * Shows a scrollable group of removable search-option chips in a header. Each addChip call
 * inflates one chip from a layout, optionally colors its label, and appends it to the group held
 * by the inflated binding. Tapping a chip's close icon removes that chip, logs a click event, and
 * then hands control to the caller's callback so the caller can drop the matching search
 * parameter. isEmpty and clearChips read and reset the same chip group.
 */
package com.pririnor.payapp.feature.pay.ui.history.header

import app.analytics2.Analytics
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.pririnor.payapp.common.extension.parseColorOrDefault
import com.pririnor.payapp.feature.pay.ui.R
import app.pay.binding.ChipGroupScrollBinding
import app.util.SpannableUtil

class SearchOptionHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kept as a field so addChip can build its inflater from the constructor's context.
     */
    private val context = context

    /**
     * Inflated with attachToRoot set to true, so the chip group layout becomes a child of this
     * view the moment the object is created.
     */
    private val binding: ChipGroupScrollBinding = ChipGroupScrollBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * close 누르면 Chip 을 지우면서, callback 으로 파라미터 지우기 처리로 넘어간다.
     **/
    fun addChip(
            text: String,
            textColor: String? = null,
            onCloseIconClick: () -> Unit,
    ) {
        // The parent is passed only so the chip gets the group's layout params, and attachToRoot
        // is false so it is not added yet. If the layout root is not a Chip, the cast yields null
        // and the whole call does nothing.
        val chip = LayoutInflater.from(context).inflate(
                R.layout.search_option_chip,
                binding.chipGroup,
                false
        ) as? Chip

        chip?.let {
            // With a color, the label becomes the formatted string resource wrapping text, and
            // only the part matching text is colored. If applySpan returns null, the plain text is
            // used instead.
            val populateText = when {
                textColor != null -> {
                    val baseSpannableText =
                            binding.root.context.getString(R.string.search_option_chip_text, text)
                    val foregroundColorSpan = ForegroundColorSpan(textColor.parseColorOrDefault())
                    SpannableUtil.applySpan(
                            baseSpannableText,
                            text,
                            foregroundColorSpan
                    ) ?: text
                }

                else -> text
            }

            chip.text = populateText
            // Steps run in this order: remove the chip, send the event, then call the callback. So
            // isEmpty already reflects the removal when the callback runs.
            chip.setOnCloseIconClickListener {
                binding.chipGroup.removeView(chip)
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/search.filterdelete")
                onCloseIconClick.invoke()
            }
            binding.chipGroup.addView(chip)
        }
    }

    val isEmpty: Boolean
        get() = binding.chipGroup.childCount == 0

    /**
     * Removes every chip without firing close callbacks or analytics, so any related search
     * parameters must be cleared by the caller.
     */
    fun clearChips() {
        binding.chipGroup.removeAllViews()
    }
}
