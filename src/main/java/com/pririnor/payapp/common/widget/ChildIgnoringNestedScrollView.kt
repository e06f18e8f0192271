/*
 * A NestedScrollView that keeps only the first child it is given. Every addView overload returns
 * without adding once a child exists, so later children are dropped silently instead of reaching
 * NestedScrollView, which would throw for a second child.
 */
package com.pririnor.payapp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * 이 클래스가 제공하는 기능은 NestedScrollView 가 하나의 하위 뷰만 가질 수 있도록 보장하는 것이다.
 *
 * 이미 하위 뷰가 있으면 addView 호출은 무시된다.
 */
open class ChildIgnoringNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {
    override fun addView(child: View?, width: Int, height: Int) {
        // Superclass overloads call one another while adding. The child count is still zero during
        // those nested calls, so the first child passes every check on its way down.
        if (childCount > 0) return
        super.addView(child, width, height)
    }

    override fun addView(child: View) {
        if (childCount > 0) return
        super.addView(child)
    }

    override fun addView(child: View?, index: Int) {
        if (childCount > 0) return
        super.addView(child, index)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (childCount > 0) return
        super.addView(child, params)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount > 0) return
        super.addView(child, index, params)
    }
}
