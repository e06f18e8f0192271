package com.pririnor.payapp.feature.webview

import android.os.Message
import android.webkit.WebView
import com.pririnor.payapp.feature.webview.base.ui.NaverWebChromeClient

/**
 * 웹 페이지에서 window.open 과 같은 API를 통하여 새로운 화면을 열기 위해 사용한다.
 */
class WebViewWindowClient(
	private val onCreateWindow: (resultMsg: Message) -> Unit,
	private val onCloseWindow: () -> Unit,
) : NaverWebChromeClient() {
	override fun onCloseWindow(window: WebView?) {
		onCloseWindow.invoke()
	}

	override fun onCreateWindow(
		view: WebView?,
		isDialog: Boolean,
		isUserGesture: Boolean,
		resultMsg: Message?,
	): Boolean {
		// resultMsg에 새 창을 나타낼 전송 메시지가 들어 있어야 합니다.
		return resultMsg?.let {
			// Returning true tells WebView the host will deliver the new window through resultMsg;
			// with a null message, false declines the window.
			onCreateWindow.invoke(it)
			true
		} ?: false
	}
}
