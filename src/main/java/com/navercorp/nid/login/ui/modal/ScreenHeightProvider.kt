/*
 * Returns the display height in pixels from the modal root view's resources.
 */
package com.navercorp.nid.login.ui.modal

internal class ScreenHeightProvider(private val modalView: DorvoTecModalView) : () -> Int {
    override fun invoke(): Int = modalView.getBinding().root.context.resources.displayMetrics.heightPixels
}
