package com.pririnor.payapp.common.support

import android.os.Handler
import android.os.Looper

/**
 * A Handler to handle posting differences.
 */
val mainHandler = Handler(Looper.getMainLooper())

/**
 * Run action on main thread.
 */
fun post(delayInMills: Long = 0L, block: () -> Unit) {
  // Even a zero delay queues the block and never runs it inline, including on the main thread.
  if (delayInMills <= 0L) {
    mainHandler.post { block() }
  } else {
    mainHandler.postDelayed({ block() }, delayInMills)
  }
}
