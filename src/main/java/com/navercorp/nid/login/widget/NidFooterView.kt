/*
 * Builds a footer with two clickable texts, each of which opens a web view at a URL built from a
 * string resource. The constructor first inflates the binding and wires the click handlers through
 * setUpViews, and only then marks both texts as accessibility buttons. That order matters because
 * binding throws until _binding has been assigned. When DorvoTecManager reports no login, the
 * primary text and its separator are hidden, so only the secondary link stays visible. Detaching
 * from the window clears _binding, and any later use of binding then throws.
 */
package com.navercorp.nid.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.R
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import app.ui.login.LoginDividerBinding

/**
 * 로그인, 인증 모듈의 하단 푸터 뷰
 */
class NidFooterView : LinearLayout {

    companion object {
        const val TAG: String = "DorvoTecFooterView"
    }

    private var _binding: LoginDividerBinding? = null
    private val binding: LoginDividerBinding
        get() = _binding!!

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setUpViews()
        binding.primaryText.setAccessibilityButtonInfo()
        binding.secondaryText.setAccessibilityButtonInfo()
    }

    private fun setUpViews() {
        _binding = LoginDividerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.primaryText.setOnClickListener {
            openWebView(R.string.nid_footer_account_url)
        }
        binding.secondaryText.setOnClickListener {
            openWebView(R.string.nid_footer_help_url)
        }
        // The login check runs once, at construction, so a login that happens after the view is
        // built does not bring the hidden primary text back.
        if (!DorvoTecManager.isLoggedIn()) {
            binding.primaryText.visibility = View.GONE
            binding.separatorView.visibility = View.GONE
        }
    }

    private fun openWebView(stringResId: Int) {
        // The resource string is used as a format pattern, with the locale as its first argument
        // and the unique device ID as its second.
        val url = context.run {
            String.format(
                getString(stringResId),
                DeviceUtil.getLocale(this),
                DeviceUtil.getUniqueDeviceIdAceClient(this)
            )
        }
        NLoginGlobalUIManager.startWebviewActivity(context, url, false)
    }

    override fun onDetachedFromWindow() {
        NidLog.d(TAG, "called onDetachedFromWindow()")
        super.onDetachedFromWindow()
        // Release the view binding once the view leaves the window
        _binding = null
    }

}
