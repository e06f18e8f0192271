/*
 * Shows a web page's fullscreen video over the activity and takes it down again. onShowCustomView
 * saves the current requested orientation, wraps the view in a touch-consuming container added to
 * the decor view, sets the fullscreen window flag and stores the view and callback.
 * onHideCustomView reverses those steps from the same fields. The video field marks that a video
 * is showing: a second show is declined, and a hide with nothing shown does nothing.
 */
package com.pririnor.payapp.feature.webview

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.pririnor.payapp.feature.webview.base.ui.NaverWebChromeClient
import androidx.core.content.ContextCompat

class FullscreenVideoController(
    private val activity: Activity,
) : NaverWebChromeClient() {

    private class FullscreenContainer(context: Context) : FrameLayout(context) {
        init {
            setBackgroundColor(ContextCompat.getColor(context, R.color.fullscreen_background))
        }

        /**
         * Consuming every touch keeps taps from reaching the views underneath the overlay.
         */
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    private var video: View? = null
    private var videoCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * The requested orientation saved at show time and restored on hide.
     */
    private var orientation: Int = 0
    private var fullscreen: FrameLayout? = null
    private val fullscreenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

    private val layoutParams: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    private fun setFullscreenFlag(enable: Boolean) {
        val window: Window = activity.window
        if (enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        if (!enable) {
            // Resetting systemUiVisibility on exit clears any system-UI flags set on the video
            // view.
            video?.systemUiVisibility = 0
        }
    }

    override fun onHideCustomView() {
        if (video == null) {
            return
        }

        setFullscreenFlag(false)

        // The cast throws if the decor view is not a FrameLayout.
        val decorView: FrameLayout = activity.window.decorView as FrameLayout
        decorView.removeView(fullscreen)

        fullscreen = null
        video = null
        videoCallback?.onCustomViewHidden()

        // WebChromeClient$CustomViewCallback.onCustomViewHidden 호출 후 requestedOrientation 설정
        activity.requestedOrientation = orientation
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback) {
        // A show request that arrives while a video is already up is declined by reporting the new
        // view as hidden at once.
        if (video != null) {
            callback.onCustomViewHidden()
            return
        }

        if (view == null) {
            return
        }

        view.keepScreenOn = true

        // Saved before the switch to the fullscreen orientation so that onHideCustomView can put
        // it back.
        orientation = activity.requestedOrientation

        val decorView: FrameLayout = activity.window.decorView as FrameLayout

        fullscreen = FullscreenContainer(activity).apply {
            addView(view, layoutParams)
        }

        decorView.addView(fullscreen, layoutParams)
        video = view
        setFullscreenFlag(true)
        videoCallback = callback
        activity.requestedOrientation = fullscreenOrientation
    }

    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        callback: WebChromeClient.CustomViewCallback,
    ) {
        // The page's requested orientation is ignored, so fullscreen always uses
        // SCREEN_ORIENTATION_FULL_USER.
        onShowCustomView(view, callback)
    }
}
