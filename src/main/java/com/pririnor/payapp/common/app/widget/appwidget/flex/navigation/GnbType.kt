package com.pririnor.payapp.common.app.widget.appwidget.flex.navigation

/**
 * How the flex widget's global (top) navigation bar presents the current screen: a pushed page or
 * a modal.
 */
enum class GnbType {
    PUSH,
    MODAL,
}
