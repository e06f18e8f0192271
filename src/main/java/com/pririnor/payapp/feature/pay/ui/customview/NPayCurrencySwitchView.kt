/*
 * Wraps a switch row so callers get one callback carrying the new checked value and whether the
 * button was pressed at the moment of the change. Until setOnCheckedChangeListener is called,
 * changes go to a no-op, so the view works without a listener. setSwitchChecked sets the toggle
 * directly, which also fires that callback.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.pay.binding.SwitchRowBinding
import logging.Logger

class NPayCurrencySwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding = SwitchRowBinding.inflate(LayoutInflater.from(context), this, true)

    private var checked: Boolean = binding.toggle.isChecked

    private var onCheckedChangeListener: (Boolean, Boolean) -> Unit = ::ignoreCheckedChange

    init {
        with(binding) {
            toggle.setOnCheckedChangeListener { btn, isChecked ->
                Logger.log("isChecked: $isChecked")
                // The second argument is the button's pressed state, which lets a listener tell a
                // touch from a programmatic change such as setSwitchChecked, where it is normally
                // false.
                onCheckedChangeListener.invoke(isChecked, btn.isPressed)
            }
        }
    }

    fun isSwitchChecked(): Boolean {
        return binding.toggle.isChecked
    }

    fun setSwitchChecked(value: Boolean) {
        checked = value
        binding.toggle.isChecked = value
    }

    fun setOverseasCurrencyText(overseasCurrencyText: String) {
        binding.subtitleView.setText(overseasCurrencyText)
    }

    /**
     * Replaces any previous listener, since only one is kept.
     */
    fun setOnCheckedChangeListener(listener: (Boolean, Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }

    // do nothing.
    private fun ignoreCheckedChange(isChecked: Boolean, isUserChecked: Boolean) = Unit
}
