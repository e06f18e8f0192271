package app.ext

import android.content.Context
import androidx.core.content.ContextCompat
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Passes T's class from the reified type parameter, so callers write getService<AudioManager>()
 * without a Class argument. Being inline, each call site gets its own copy with the concrete
 * class.
 */
inline fun <reified T> Context.getService(): T =
    ContextCompat.getSystemService(this, T::class.java) as T

/**
 * A convenience method for obtaining [TypedArray] attributes from a [Context]
 * The passed [block] is executed and then the [TypedArray.recycle] function is called
 */
inline fun Context.withTypedArray(
    @StyleRes resourceId: Int,
    attrs: IntArray,
    block: TypedArray.() -> Unit
) = obtainStyledAttributes(resourceId, attrs).apply(block).recycle()

/**
 * Convenience method for calling [Context.obtainStyledAttributes] followed by a call to the
 * specified [block]. Calls [TypedArray.recycle] after the specified [block] function is called
 */
inline fun Context.withStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
) = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes).apply(block).recycle()
