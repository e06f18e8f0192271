/*
 * Header for the modal login screens, inflated with a content layout and two option buttons.
 * setViewType shows one option based on NidModalViewType and sends its clicks to a ClickCallback:
 * LOGIN reveals findAndSignUp, SIMPLE reveals addOtherId, and any other type hides both.
 * showForAccessibility and hideForAccessibility switch the content layout and both options
 * together.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.NidModalHeaderViewBinding
import com.navercorp.nid.login.R
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.utils.setAccessibilityButtonInfo

class NidModalHeaderView : LinearLayout {

    private val binding: NidModalHeaderViewBinding

    constructor(context: Context?) : super(context) {
        binding = NidModalHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = NidModalHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    interface ClickCallback {
        fun onItemClick(v: View)
    }

    fun showForAccessibility() {
        binding?.contentLayout?.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
        binding?.findAndSignUp?.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
        binding?.addOtherId?.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    fun hideForAccessibility() {
        binding?.contentLayout?.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        binding?.findAndSignUp?.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        binding?.addOtherId?.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    /** The simple-login modal's call: the header of modalType with listener on its option. */
    fun setup(modalType: NidModalViewType, listener: ClickCallback) = setViewType(modalType, listener)

    /**
     * Each branch only makes its own option visible and never hides the other, so calling with
     * LOGIN and then SIMPLE leaves both showing; only the else branch hides anything.
     */
    fun setViewType(type: NidModalViewType, callback: ClickCallback) {
        when (type) {
            NidModalViewType.LOGIN -> {
                binding.findAndSignUp.visibility = View.VISIBLE
                // The clicked view is passed on, so one ClickCallback can serve both options and
                // tell them apart.
                binding.findAndSignUp.setOnClickListener { v: View? -> callback.onItemClick(v!!) }
                binding.findAndSignUp.contentDescription =
                    context.getString(R.string.find_and_sign_up_description)
                binding.findAndSignUp.setAccessibilityButtonInfo()
            }
            NidModalViewType.SIMPLE -> {
                binding.addOtherId.visibility = View.VISIBLE
                binding.addOtherId.setOnClickListener { v: View? -> callback.onItemClick(v!!) }
                binding.addOtherId.contentDescription =
                    context.getString(R.string.add_other_id_description)
                binding.addOtherId.setAccessibilityButtonInfo()
            }
            else -> {
                binding.findAndSignUp.visibility = View.GONE
                binding.addOtherId.visibility = View.GONE
            }
        }
    }

    /**
     * Only findAndSignUp is rotated; exactly 180f picks the rotated description, and any other
     * value, e.g. 90f, keeps the default one.
     */
    fun setOptionIconRotation(rotation: Float) {
        binding.findAndSignUp.setIconRotation(rotation)
        binding.findAndSignUp.contentDescription = when (rotation) {
            180f -> context.getString(R.string.find_and_sign_up_rotated_description)
            else -> context.getString(R.string.find_and_sign_up_description)
        }
    }

}
