package com.pririnor.payapp.feature.pay.ui.help

/** How a [HelpLink] click is handled. */
internal enum class HelpLinkClickType {
    /** urlOrPath is a path, resolved against the mobile page base URL and opened in the in-app browser. */
    PATH,

    /** urlOrPath is a full URL, opened in the in-app browser as it is. */
    FULL_URL,

    /** [HelpLink.clickFunc] runs instead of opening a page. */
    CLICK_FUNC,
}
