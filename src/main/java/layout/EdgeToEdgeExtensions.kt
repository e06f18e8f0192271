/*
 * Window extensions that draw content behind the system bars and react to inset changes. Each one
 * installs an insets listener on a root view. That listener resizes status and navigation
 * placeholder views or pads the root by the bar and keyboard insets. The first overload and
 * applyEdgeToEdgePadding only use insets on API 36 and up. Below that, the first overload hides
 * its placeholders, and applyEdgeToEdgePadding returns without changing anything. Each listener
 * returns the insets unchanged, so child views still receive them.
 */
package layout

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.layout2.Padding
import kotlin.math.max

// Build.VERSION_CODES.BAKLAVA (API 36), which the compile SDK (35) does not declare yet.
private const val BAKLAVA = 36

/**
 * Unlike the other two functions, this one does not call setDecorFitsSystemWindows itself.
 */
fun Window.setupEdgeToEdge(
    rootView: View,
    statusBar: View? = null,
    navBar: View? = null,
    isAppearanceLightNavigationBars: Boolean,
    isNavBarContrastEnforced: Boolean = false,
) {
    // The check uses the raw level 36, so this branch runs only on that release or later.
    if (Build.VERSION.SDK_INT >= BAKLAVA) {
        setNavigationBarContrastEnforced(isNavBarContrastEnforced)
        WindowCompat.getInsetsController(this, rootView).setAppearanceLightNavigationBars(isAppearanceLightNavigationBars)
        // The listener runs on every inset dispatch, so placeholder sizes follow rotation and bar
        // changes.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets -> updateBarVisibility(statusBar, navBar, insets) }
    } else {
        // Below API 36 the placeholders stay hidden, and the window may draw into short-edge
        // display cutouts instead.
        statusBar?.isVisible = false
        navBar?.isVisible = false
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

/**
 * Draws the window behind the system bars. statusBarLayout is sized to the status bar inset and raised to
 * the elevation of rootTopViewWithElevationToCoverStatusBar, so that view's shadow does not fall over the
 * status bar; the root is padded at the bottom by the navigation bar inset.
 */
fun Window.setupEdgeToEdge(
    rootLayout: View,
    statusBarLayout: View,
    rootTopViewWithElevationToCoverStatusBar: View,
    isLightStatusBar: Boolean,
) {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowCompat.getInsetsController(this, rootLayout).setAppearanceLightStatusBars(isLightStatusBar)
    statusBarLayout.elevation = rootTopViewWithElevationToCoverStatusBar.elevation
    // The status bar placeholder gets the top inset as its height. The root keeps its existing
    // left, top and right padding and takes the bottom inset as its bottom padding.
    ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { view, insets ->
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        statusBarLayout.updateLayoutParams<ViewGroup.LayoutParams> { height = systemBarInsets.top }
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBarInsets.bottom)
        insets
    }
}

fun Window.applyEdgeToEdgePadding(
    rootView: View,
    adjustResize: Boolean = false,
    isAppearanceLightStatusBars: Boolean = true,
    isAppearanceLightNavigationBars: Boolean = true,
) {
    // Older releases keep default system window fitting and get no inset padding.
    if (Build.VERSION.SDK_INT < BAKLAVA) return
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowCompat.getInsetsController(this, rootView).apply {
        setAppearanceLightStatusBars(isAppearanceLightStatusBars)
        setAppearanceLightNavigationBars(isAppearanceLightNavigationBars)
    }
    // The padding is captured once, before any dispatch. Without it, each dispatch would add the
    // insets again on top of the previous result.
    val initialPadding = Padding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, rootView.paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets -> applyPaddingInsets(adjustResize, initialPadding, view, insets) }
}

/**
 * Sizes each placeholder to its bar inset. A zero inset hides the view, and a nonzero one shows
 * it: a top inset of 24 makes statusBar visible and 24px tall.
 */
private fun updateBarVisibility(
    statusBar: View?,
    navBar: View?,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val statusBarHeight = systemBarInsets.top
    statusBar?.isVisible = 0 != statusBarHeight
    statusBar?.updateLayoutParams<ViewGroup.LayoutParams> { this.height = statusBarHeight }
    val navBarHeight = systemBarInsets.bottom
    navBar?.isVisible = (0 != navBarHeight)
    navBar?.updateLayoutParams<ViewGroup.LayoutParams> { this.height = navBarHeight }
    return insets
}

/**
 * Adds the system bar insets to the starting padding on each side. With adjustResize, the bottom
 * uses whichever is larger, the bar inset or the keyboard inset.
 */
private fun applyPaddingInsets(adjustResize: Boolean, initialPadding: Padding, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    // Without adjustResize the keyboard inset is treated as zero, so the keyboard is ignored.
    val ime = if (adjustResize) insets.getInsets(WindowInsetsCompat.Type.ime()) else Insets.NONE
    val rawBottom = systemBarInsets.bottom
    val imeBottom = ime.bottom
    // Example: bar bottom 48 and keyboard 300 give 300; with the keyboard hidden (0) it gives 48.
    // The starting bottom padding is then added.
    val systemBarsAndCutout = max(rawBottom, imeBottom)
    view.setPadding(
        initialPadding.left + systemBarInsets.left,
        initialPadding.top + systemBarInsets.top,
        initialPadding.right + systemBarInsets.right,
        initialPadding.bottom + systemBarsAndCutout,
    )
    return insets
}
