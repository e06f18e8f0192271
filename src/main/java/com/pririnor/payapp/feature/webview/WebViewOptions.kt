/*
 * Carries WebView screen options as one Parcelable stored under EXTRA_KEY in an Intent or Bundle.
 * The write methods put this object there, and the from methods read it back. They return null
 * when the container is null or holds nothing under that key.
 */
package com.pririnor.payapp.feature.webview

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * WebView 화면에 전달하는 옵션으로, Intent 또는 Bundle 의 Extra 값으로 지정한다.
 */
@Parcelize
data class WebViewOptions(
	val useTransAnimation: Boolean = false,
	val devUserAgent: String? = null,
) : Parcelable {
	companion object {
		const val EXTRA_KEY = "keyWebViewOptions"
		val DEFAULT = WebViewOptions()

		fun fromIntent(intent: Intent?): WebViewOptions? {
			return intent?.let {
				// Below API 33 (TIRAMISU), the untyped deprecated getter is used. From 33 on, the
				// overload that takes the class is used.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
					@Suppress("DEPRECATION")
					it.getParcelableExtra<WebViewOptions>(EXTRA_KEY)
				} else {
					it.getParcelableExtra(EXTRA_KEY, WebViewOptions::class.java)
				}
			}
		}

		fun fromBundle(bundle: Bundle?): WebViewOptions? {
			return bundle?.let {
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
					@Suppress("DEPRECATION")
					it.getParcelable<WebViewOptions>(EXTRA_KEY)
				} else {
					it.getParcelable(EXTRA_KEY, WebViewOptions::class.java)
				}
			}
		}
	}

	fun writeToIntent(intent: Intent) {
		intent.putExtra(WebViewOptions.EXTRA_KEY, this)
	}

	fun writeToBundle(bundle: Bundle) {
		bundle.putParcelable(WebViewOptions.EXTRA_KEY, this)
	}
}
