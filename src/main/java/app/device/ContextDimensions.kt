package app.device

import android.content.Context

/** dp to pixels on this context's display, as DeviceUtils.dpToPxInt. */
fun Context.dpToPxInt(dips: Number): Int = DeviceUtils.dpToPxInt(this, dips.toFloat())

/** dp to pixels on this context's display, as DeviceUtils.dpToPxFloat. */
fun Context.dpToPxFloat(dips: Number): Float = DeviceUtils.dpToPxFloat(this, dips.toFloat())
