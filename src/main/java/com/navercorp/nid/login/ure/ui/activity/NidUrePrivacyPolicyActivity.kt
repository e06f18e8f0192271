/*
 * Shows the privacy policy screen from a view binding, with one exit control that finishes the
 * activity. onCreate inflates the binding, wires the exit click, sets accessibility descriptions
 * and links the left and right focus order into a loop, and onResume then posts a delayed focus
 * event to the logo. The binding lives from onCreate until onDestroy, and the methods that
 * dereference it with !! depend on that window.
 */
package com.navercorp.nid.login.ure.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.core.ext.expandClickableArea
import com.navercorp.nid.login.R2
import com.navercorp.nid.utils.setAccessibilityInfo
import databinding.NidUrePrivacyPolicyBinding
import com.navercorp.nid.login.R

/**
 * 개인정보 처리방침 안내 화면 Activity
 */
internal class NidUrePrivacyPolicyActivity : NidActivityBase() {
    companion object {
        const val TAG = "NidUrePrivacyPolicyActivity"

        /**
         * SINGLE_TOP lets an instance already on top of the stack be reused instead of a second
         * copy being stacked.
         */
        internal fun createIntent(context: Context): Intent = Intent(context, NidUrePrivacyPolicyActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    private var binding: NidUrePrivacyPolicyBinding? = null

    private fun focusLogo() {
        binding?.logo?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun onExitClick(view: View) {
        finish()
    }

    private fun initView() {
        val binding = binding!!

        binding.exit.apply {
            expandClickableArea(12, 12, 12, 12)
            setOnClickListener(::onExitClick)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NidUrePrivacyPolicyBinding.inflate(layoutInflater)
        val binding = binding!!
        setContentView(binding.root)

        initView()

        binding.logo.apply {
            setAccessibilityInfo("")
            contentDescription = getString(R.string.nid_ure_logo_description)
        }

        binding.exit.apply {
            val buttonName = Button::class.java.name
            setAccessibilityInfo(buttonName)
            contentDescription = getString(R.string.nid_ure_exit_description)
        }

        // Right focus runs logo, exit, title, description1, description2, description3 and back to
        // logo, and left focus runs the same loop in reverse.
        binding.apply {
            logo.nextFocusRightId = exit.id
            description3.nextFocusRightId = logo.id
            exit.nextFocusRightId = title.id
            title.nextFocusRightId = description1.id
            description1.nextFocusRightId = description2.id
            description2.nextFocusRightId = description3.id

            description3.nextFocusLeftId = description2.id
            description2.nextFocusLeftId = description1.id
            description1.nextFocusLeftId = title.id
            title.nextFocusLeftId = exit.id
            exit.nextFocusLeftId = logo.id
            logo.nextFocusLeftId = description3.id
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Sends the logo focus event 100 ms after resume, and if onDestroy has cleared the binding
        // by then, the safe calls in focusLogo make it do nothing.
        binding!!.root.postDelayed({ focusLogo() }, 100L)
    }
}
