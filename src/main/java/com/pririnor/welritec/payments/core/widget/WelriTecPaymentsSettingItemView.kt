/*
 * A settings row that shows one of two text sets, enabled or disabled, with a matching header
 * background, state label, colour, optional description and arrow. setSettings only stores the
 * texts and the listener, and nothing is drawn until setSettingEnabled runs. It must be called
 * after setSettings, because reading an unset lateinit field throws
 * UninitializedPropertyAccessException. Only the disabled state routes row clicks to the stored
 * listener.
 */
package com.pririnor.welritec.payments.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pririnor.welritec.design.DesignResources
import ui.binding3.CardRowBinding
import app.welritec.res.ResourceIds
import com.pririnor.payapp.R

internal class WelriTecPaymentsSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = CardRowBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var positiveText: CharSequence
    private lateinit var positiveDescText: CharSequence
    private lateinit var negativeText: CharSequence
    private lateinit var negativeDescText: CharSequence
    private lateinit var onClickSettingListener: OnClickListener

    /**
     * Both descriptions default to empty, which hides the description line in that state.
     */
    fun setSettings(
        positiveText: CharSequence,
        positiveDescText: CharSequence = "",
        negativeText: CharSequence,
        negativeDescText: CharSequence = "",
        onClickSettingListener: OnClickListener
    ) {
        this.positiveText = positiveText
        this.positiveDescText = positiveDescText
        this.negativeText = negativeText
        this.negativeDescText = negativeDescText
        this.onClickSettingListener = onClickSettingListener
    }

    /**
     * Each branch sets every view the other branch touches, so the row can be flipped back and
     * forth with nothing left over. For example, enabled with positiveDescText "" makes
     * settingDescText GONE, and a later disabled call with a non-empty negativeDescText shows it
     * again.
     */
    fun setSettingEnabled(enabled: Boolean) {
        if (enabled) {
            binding.subtitleText.text = positiveText
            binding.headerLayout.setBackgroundResource(R.drawable.setting_state_enabled_background)
            binding.valueText.setText(R.string.settingStateEnabled)
            binding.valueText.setTextColor(resources.getColor(R.color.settingStateEnabledText, null))
            binding.settingDescText.visibility = if (positiveDescText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.settingDescText.text = positiveDescText
            binding.settingStateArrow.setImageDrawable(null)
            binding.settingStateArrow.visibility = View.GONE
            // This removes the listener that the disabled branch may have attached.
            binding.itemLayout.setOnClickListener(null)
        } else {
            binding.subtitleText.text = negativeText
            binding.headerLayout.setBackgroundResource(R.drawable.setting_state_disabled_background)
            binding.valueText.setText(R.string.settingStateDisabled)
            binding.valueText.setTextColor(resources.getColor(R.color.settingStateDisabledText, null))
            binding.settingDescText.visibility = if (negativeDescText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.settingDescText.text = negativeDescText
            binding.settingStateArrow.visibility = View.VISIBLE
            binding.settingStateArrow.setImageResource(R.drawable.setting_state_arrow)
            // A non-null listener also makes the item layout clickable.
            binding.itemLayout.setOnClickListener(onClickSettingListener)
        }
    }
}
