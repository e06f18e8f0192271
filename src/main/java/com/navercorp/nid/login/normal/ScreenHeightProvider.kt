/*
 * Returns the display height in pixels from the root view's resources, read fresh on every call.
 */
package com.navercorp.nid.login.normal

internal class ScreenHeightProvider(
    private val activity: DorvoTecActivity,
) : () -> Int {

    override fun invoke(): Int =
        activity.binding.root.context.resources.displayMetrics.heightPixels
}
