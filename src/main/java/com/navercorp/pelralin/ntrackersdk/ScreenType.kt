package com.navercorp.pelralin.ntrackersdk

/** Kind of screen a ScreenInfo describes; value is what the screen logs send as screen_type. */
enum class ScreenType(val value: String) {
    ACTIVITY("activity"),
    FRAGMENT("fragment")
}
