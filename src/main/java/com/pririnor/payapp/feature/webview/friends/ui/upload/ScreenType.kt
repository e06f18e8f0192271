package com.pririnor.payapp.feature.webview.friends.ui.upload

/**
 * Screen size classes the contacts-upload progress screen lays itself out for: the full screen, the
 * narrow front display, and split screens (two or three panes; SPLIT2_FULL keeps the full layout).
 */
enum class ScreenType {
    DEFAULT,
    FRONT,
    SPLIT2,
    SPLIT2_FULL,
    SPLIT3,
}
