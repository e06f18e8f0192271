/*
 * Estimates the keyboard height from how far the visible display frame at an anchor view shrinks,
 * and reports each change to a callback. observe stores the anchor and callback and registers a
 * lifecycle observer that attaches the layout listener on start and detaches it on stop. On
 * destroy, the anchor, callback and baseline are cleared. The first layout records the baseline
 * bottom; later layouts report a height only when it differs from the last one.
 */
package com.pririnor.welritec.recognize.creditcard.support

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class LegacyImeInsetSupport : ViewTreeObserver.OnGlobalLayoutListener {

  var anchorView: View? = null
  var insetListener: ((ime: Int) -> Unit)? = null
  var initialBottom: Int? = null
  /**
   * Starts at -1, so the first measured height, even 0, is reported.
   */
  var lastImeHeight = -1

  override fun onGlobalLayout() {
    val anchor = anchorView ?: return
    val visibleDisplayFrame = Rect()
    anchor.getWindowVisibleDisplayFrame(visibleDisplayFrame)

    // With a baseline of 2000 the tolerance is 300: a bottom of 1800 gives 0 and a bottom of 1200
    // gives 800.
    initialBottom?.let { initialBottom ->
      val numerator = visibleDisplayFrame.bottom
      // A shrink of less than 15% of the initial bottom counts as no keyboard.
      val ime = (initialBottom.toDouble() * 0.15).toInt().let { tolerance ->
        if (numerator > initialBottom - tolerance) 0 else initialBottom - numerator
      }

      if (lastImeHeight != ime) {
        lastImeHeight = ime
        insetListener?.invoke(ime)
      }
    } ?: run {
      // The first layout records the bottom without a keyboard.
      initialBottom = visibleDisplayFrame.bottom
    }
  }

  /**
   * Reports the keyboard height measured at anchor to listener while lifecycle is started.
   */
  fun observe(lifecycle: Lifecycle, anchor: View, listener: (ime: Int) -> Unit) {
    anchorView = anchor
    insetListener = listener
    lifecycle.addObserver(layoutListener)
  }

  val layoutListener = object : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
      anchorView?.viewTreeObserver?.addOnGlobalLayoutListener(this@LegacyImeInsetSupport)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
      anchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this@LegacyImeInsetSupport)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
      anchorView = null
      insetListener = null
      initialBottom = null
    }
  }
}
