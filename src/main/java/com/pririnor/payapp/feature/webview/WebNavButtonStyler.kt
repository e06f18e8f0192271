/*
 * Styles a web navigation bar from a WebNavState. It first enables or disables back, forward and
 * reload from the state's flags. It then applies either dark or light resources to the container,
 * the divider and all four buttons, and returns the reload button.
 */
package com.pririnor.payapp.feature.webview

import androidx.core.content.ContextCompat
import app.binding3.ImageButtonGroupBinding
import com.pririnor.payapp.common.app.nav.web.WebNavState
import com.pririnor.payapp.common.extension.setEnabledWithAlpha
import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize

/**
 * [WebNavState]를 고려하여 WebNav의 Button 의 Style 을 설정하는데 사용한다.
 */
object WebNavButtonStyler {
	fun applyNavStyle(
		navState: WebNavState,
		bindingWebNav: ImageButtonGroupBinding,
		isForceCanGoBack: Boolean,
		isForceDarkMode: Boolean = false,
	): ImageButtonFixedIconSize {
		// Back stays enabled when isForceCanGoBack is true, even if the page cannot go back. For
		// example, canGoBack false with the force flag true gives an enabled back button.
		bindingWebNav.backButton.setEnabledWithAlpha(isForceCanGoBack || navState.canGoBack)
		bindingWebNav.forwardButton.setEnabledWithAlpha(navState.canGoForward)
		bindingWebNav.reloadButton.setEnabledWithAlpha(navState.canReload)

		// Dark styling applies if either flag is set. Both branches set the same ten properties,
		// so switching from dark to light fully replaces every dark resource.
		if (isForceDarkMode || navState.isDarkMode) {
			bindingWebNav.container.setBackgroundResource(R.color.web_nav_background_dark)
			// The divider color is resolved through ContextCompat with the divider's own context,
			// while the container is given the color resource id directly.
			bindingWebNav.divider.setBackgroundColor(ContextCompat.getColor(bindingWebNav.divider.context, R.color.web_nav_divider_dark))
			bindingWebNav.closeButton.setImageResource(R.drawable.ic_web_nav_white_close)
			bindingWebNav.closeButton.setBackgroundResource(R.drawable.bg_web_nav_dark_btn)
			bindingWebNav.backButton.setImageResource(R.drawable.ic_web_nav_white_back)
			bindingWebNav.backButton.setBackgroundResource(R.drawable.bg_web_nav_dark_btn)
			bindingWebNav.forwardButton.setImageResource(R.drawable.ic_web_nav_white_forward)
			bindingWebNav.forwardButton.setBackgroundResource(R.drawable.bg_web_nav_dark_btn)
			bindingWebNav.reloadButton.setImageResource(R.drawable.ic_web_nav_white_refresh)
			bindingWebNav.reloadButton.setBackgroundResource(R.drawable.bg_web_nav_dark_btn)
		} else {
			bindingWebNav.container.setBackgroundResource(R.color.web_nav_background)
			bindingWebNav.divider.setBackgroundColor(ContextCompat.getColor(bindingWebNav.divider.context, R.color.web_nav_divider))
			bindingWebNav.closeButton.setImageResource(R.drawable.ic_web_nav_close)
			bindingWebNav.closeButton.setBackgroundResource(R.drawable.bg_web_nav_btn)
			bindingWebNav.backButton.setImageResource(R.drawable.ic_web_nav_back)
			bindingWebNav.backButton.setBackgroundResource(R.drawable.bg_web_nav_btn)
			bindingWebNav.forwardButton.setImageResource(R.drawable.ic_web_nav_forward)
			bindingWebNav.forwardButton.setBackgroundResource(R.drawable.bg_web_nav_btn)
			bindingWebNav.reloadButton.setImageResource(R.drawable.ic_web_nav_refresh)
			bindingWebNav.reloadButton.setBackgroundResource(R.drawable.bg_web_nav_btn)
		}

		// The close button's enabled state is never changed here, only its icon and background.
		return bindingWebNav.reloadButton
	}
}
