package com.navercorp.nid.utils

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.navercorp.nid.login.LoginDefine

/** Screen readers announce the view as a button. */
fun View.setAccessibilityButtonInfo() {
    setAccessibilityInfo(Button::class.java.name)
}

/**
 * Screen readers announce the view with roleName as its kind; an empty name announces the view
 * without a kind (for images that only decorate).
 */
fun View.setAccessibilityInfo(roleName: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = roleName
        }
    })
}

/** Applies the SDK's screen transition, when one is configured. */
@Suppress("DEPRECATION")
fun Activity.overridePendingTransition() {
    if (LoginDefine.TURN_ON_TRANSITION) {
        overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID)
    }
}

/** The same, for callers that hand the view in. */
@JvmName("setAccessibilityButtonInfoOf")
fun setAccessibilityButtonInfo(view: View) = view.setAccessibilityButtonInfo()
