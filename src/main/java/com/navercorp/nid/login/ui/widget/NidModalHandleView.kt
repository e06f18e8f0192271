/*
 * Wraps a handle view inflated into this layout and controls how screen readers treat it.
 * setAccessibility marks the handle as a button with a description.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import databinding.NidModalHandleViewBinding
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo

class NidModalHandleView : LinearLayout {

    private val binding: NidModalHandleViewBinding

    constructor(context: Context?) : super(context) {
        binding = NidModalHandleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = NidModalHandleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showForAccessibility() {
        binding.handle.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    fun hideForAccessibility() {
        binding.handle.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    @Keep
    fun setAccessibility(description: String, listener: View.OnClickListener) {
        binding.handle.setAccessibilityButtonInfo()
        binding.handle.contentDescription = description
        // The check runs at click time, so the listener fires only while NidSystemInfo reports
        // accessibility enabled, and taps made without it are ignored.
        binding.handle.setOnClickListener { v: View ->
            if (NidSystemInfo.isAccessibilityEnabled()) {
                listener.onClick(v)
            }
        }
    }
}
