package di.provider

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Gives a screen its own colours while it is shown: tabs of one pager share a window, so each one
 * paints its background and the status bar again whenever its view resumes. The status bar is
 * painted on the window and on the activity's status-bar view, when the activity has one.
 */
class DynamicThemeApplier @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    @ColorRes
    private var backgroundColorRes: Int = 0
    private var backgroundOnStatusBar = false

    @ColorRes
    private var statusBarColorRes: Int = 0
    private var lightStatusBar = true

    @IdRes
    private var themedViewId: Int = View.NO_ID

    fun setBackgroundColor(@ColorRes colorRes: Int, applyToStatusBar: Boolean) {
        backgroundColorRes = colorRes
        backgroundOnStatusBar = applyToStatusBar
    }

    /** Paints [rootView] (and the status bar of [window]) each time [fragment]'s view resumes. */
    fun apply(fragment: Fragment, window: Window, rootView: View) {
        bind(fragment, window, rootView, null)
    }

    /**
     * Like [apply], and also paints [statusBarView] with the status bar colour. Returns this
     * applier, so the colours can be set after binding.
     */
    fun bind(fragment: Fragment, window: Window, rootView: View, statusBarView: View?): DynamicThemeApplier {
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                paint(window, rootView, statusBarView)
            }
        })
        return this
    }

    /** The status bar colour, with dark icons on it when [lightStatusBar] is true. */
    fun setStatusBarColor(@ColorRes colorRes: Int, lightStatusBar: Boolean): DynamicThemeApplier {
        statusBarColorRes = colorRes
        this.lightStatusBar = lightStatusBar
        return this
    }

    /** When [enabled], the status bar takes the background colour of the view [viewId] of the bound root. */
    fun setThemeEnabled(@IdRes viewId: Int, enabled: Boolean): DynamicThemeApplier {
        themedViewId = if (enabled) viewId else View.NO_ID
        return this
    }

    private var onApplied: (() -> Unit)? = null

    /** [block] runs each time the colours have been painted on the status bar. */
    fun onApplied(block: () -> Unit): DynamicThemeApplier {
        onApplied = block
        return this
    }

    /**
     * The bound screen's background colour; with [rebind] the status bar takes it too. Returns this
     * applier.
     */
    fun applyTo(@ColorRes colorRes: Int, rebind: Boolean): DynamicThemeApplier {
        setBackgroundColor(colorRes, rebind)
        return this
    }

    /** Paints [fragment]'s view and its window's status bar now, with the colours set. */
    fun apply(fragment: Fragment) {
        paint(fragment.requireActivity().window, fragment.requireView(), null)
    }

    private fun paint(window: Window, rootView: View, statusBarView: View?) {
        if (backgroundColorRes != 0) {
            rootView.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        }
        val themedColor = rootView.findViewById<View>(themedViewId)?.background as? ColorDrawable
        val statusBarColor = when {
            themedColor != null -> themedColor.color
            statusBarColorRes != 0 -> ContextCompat.getColor(context, statusBarColorRes)
            backgroundOnStatusBar && backgroundColorRes != 0 -> ContextCompat.getColor(context, backgroundColorRes)
            else -> return
        }
        window.statusBarColor = statusBarColor
        statusBarView?.setBackgroundColor(statusBarColor)
        WindowCompat.getInsetsController(window, rootView).isAppearanceLightStatusBars = lightStatusBar
        onApplied?.invoke()
    }
}
