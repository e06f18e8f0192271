package di.provider

import android.content.Context
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Gives a screen its own colours while it is shown: tabs of one pager share a window, so each one
 * paints its background (and, when asked, the status bar) again whenever its view resumes.
 */
class DynamicThemeApplier @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    @ColorRes
    private var backgroundColorRes: Int = 0
    private var applyToStatusBar = false

    fun setBackgroundColor(@ColorRes colorRes: Int, applyToStatusBar: Boolean) {
        backgroundColorRes = colorRes
        this.applyToStatusBar = applyToStatusBar
    }

    /** Paints [rootView] (and the status bar of [window]) each time [fragment]'s view resumes. */
    fun apply(fragment: Fragment, window: Window, rootView: View) {
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (backgroundColorRes == 0) return
                val color = ContextCompat.getColor(context, backgroundColorRes)
                rootView.setBackgroundColor(color)
                if (applyToStatusBar) window.statusBarColor = color
            }
        })
    }
}
