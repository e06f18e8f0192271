/*
 * Fills a nested container with one login layout per external identity provider, in the order
 * LINE, Facebook, Google. A provider is added only when NidIDPInjector holds both its info object
 * and a true initialized flag. Both constructors inflate the same binding and run the same setup,
 * so the set of providers is fixed when the view is built. Every icon click passes the same gate:
 * if NidAccountManager allows adding a simple-login account, the provider's own click listener
 * receives the view. Otherwise a new ApduCodec is created with the context and shown.
 */
package com.navercorp.nid.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.idp.IDPInfo
import com.navercorp.nid.idp.IDPLoginLayout
import com.navercorp.nid.idp.NidIDPInjector
import app.ui.login.NestedLinearBinding
import ui.ApduCodec

internal class SocialLoginContainer : LinearLayout {

    private val binding: NestedLinearBinding

    constructor(context: Context) : super(context) {
        binding = NestedLinearBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        addIdpLayouts(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = NestedLinearBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        addIdpLayouts(context)
    }

    private fun addIdpLayouts(context: Context) {
        // Each info value is read into a local once, so the null check and the later use see the
        // same value. If no provider passes its check, the container stays empty.
        val lineInfo = NidIDPInjector.lineIdpInfo
        if (lineInfo != null && NidIDPInjector.lineInitialized) {
            val layout = IDPLoginLayout(context, lineInfo)
            layout.setIconOnClickListener { onLineClick(context, lineInfo, it) }
            binding.child.addView(layout)
        }

        val facebookInfo = NidIDPInjector.facebookIdpInfo
        if (facebookInfo != null && NidIDPInjector.facebookInitialized) {
            val layout = IDPLoginLayout(context, facebookInfo)
            layout.setIconOnClickListener { onFacebookClick(context, facebookInfo, it) }
            binding.child.addView(layout)
        }

        val googleInfo = NidIDPInjector.googleIdpInfo
        if (googleInfo != null && NidIDPInjector.googleInitialized) {
            val layout = IDPLoginLayout(context, googleInfo)
            layout.setIconOnClickListener { onGoogleClick(context, googleInfo, it) }
            binding.child.addView(layout)
        }
    }

    /**
     * The body is the same as in onFacebookClick and onGoogleClick. The account check runs again
     * on every click, so a state that changes after layout still decides the outcome.
     */
    private fun onLineClick(context: Context, info: IDPInfo, view: View) {
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(context)) {
            info.clickListener.onClick(view)
        } else {
            ApduCodec(context).show()
        }
    }

    private fun onFacebookClick(context: Context, info: IDPInfo, view: View) {
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(context)) {
            info.clickListener.onClick(view)
        } else {
            ApduCodec(context).show()
        }
    }

    private fun onGoogleClick(context: Context, info: IDPInfo, view: View) {
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(context)) {
            info.clickListener.onClick(view)
        } else {
            ApduCodec(context).show()
        }
    }

}
