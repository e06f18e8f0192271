/*
 * Wraps a switch control with on and off labels whose look is chosen by a PaySwitchType. Setting
 * switchUiType restyles the thumb, track, minimum width and label visibility. Checked state and
 * the change listener pass straight through to the inner switch.
 */
package com.pririnor.welritec.payments.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import app.welritec.res.ResourceIds
import ui.binding3.SwitchRowBinding
import com.pririnor.payapp.R

class WelriTecPaymentsPaySwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: SwitchRowBinding = SwitchRowBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The SMALL default is not applied at construction. The setter, and so applySwitchUiType, runs
     * only when the uiType attribute is present or a value is assigned later.
     */
    var switchUiType: PaySwitchType = PaySwitchType.SMALL
        set(value) {
            field = value
            applySwitchUiType(value)
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.paySwitch, defStyleAttr, defStyleRes)
        if (attributes.hasValue(R.styleable.paySwitch_uiType)) {
            // The attribute's integer is used as an index into values(), so the XML values must
            // match the enum's declaration order, and an out-of-range value throws.
            switchUiType = PaySwitchType.values()[attributes.getInt(R.styleable.paySwitch_uiType, 0)]
        }
        attributes.recycle()
    }

    /**
     * Calling this directly restyles the switch without updating switchUiType.
     */
    fun applySwitchUiType(switchUiType: PaySwitchType) {
        with(binding.switchControl) {
            setThumbResource(switchUiType.thumbRes)
            setTrackResource(switchUiType.trackRes)
            switchMinWidth = resources.getDimensionPixelSize(switchUiType.switchMinWidthRes)
        }

        when (switchUiType) {
            PaySwitchType.SMALL -> with(binding) {
                switchOnText.visibility = View.GONE
                switchOffText.visibility = View.GONE
            }
            PaySwitchType.LARGE -> with(binding) {
                switchOnText.visibility = View.VISIBLE
                switchOffText.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    fun isSwitchOn(): Boolean {
        return binding.switchControl.isChecked
    }

    fun setChecked(checked: Boolean) {
        binding.switchControl.isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.switchControl.setOnCheckedChangeListener(listener)
    }

}
