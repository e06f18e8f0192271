package com.pririnor.payapp.feature.stock.ui.widget.rollup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A view that shows one item at a time of a rolling list; [bind] puts the next item in it.
 */
abstract class RollUpView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    abstract fun bind(data: Any?)
}
