package com.pririnor.payapp.common.app.widget.appwidget

/**
 * Size of a home-screen widget; each widget's configuration screen is opened for one of them.
 */
enum class WidgetSizeType {
    SMALL,
    LARGE,
}
