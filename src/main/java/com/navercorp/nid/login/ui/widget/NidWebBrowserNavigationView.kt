/*
 * Builds a horizontal bar of four equal-width buttons that pass their clicks to one listener that
 * can be replaced at any time. Each button holds a NavigationListener extension lambda. The
 * listener is looked up only when a button is clicked, so a listener set after construction still
 * receives the clicks.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout

/**
 * The SDK browser's bottom bar: back, forward, reload and close, each told to its listener.
 */
class NidWebBrowserNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface NavigationListener {
        fun goBack()
        fun goForward()
        fun reload()
        fun close()
    }

    var navigationListener: NavigationListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addButton("<") { goBack() }
        addButton(">") { goForward() }
        addButton("\u21bb") { reload() }
        addButton("\u2715") { close() }
    }

    private fun addButton(label: String, action: NavigationListener.() -> Unit) {
        val button = Button(context)
        button.text = label
        // While navigationListener is null a click does nothing, and nothing is held back for a
        // listener set later.
        button.setOnClickListener { navigationListener?.action() }
        addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
