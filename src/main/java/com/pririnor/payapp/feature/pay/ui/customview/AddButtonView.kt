package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.pay.binding.ScrollContentBinding

/**
 * AddButton을 구현하기 위한 View
 *
 * [setOnClickAddButtonListener] 함수를 설정해야합니다.
 */
class AddButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child and the
     * binding needs no manual addView.
     */
    private val binding: ScrollContentBinding = ScrollContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * View 고유의 Callback Listener입니다.
     *
     * @param listener AddButtonView에 등록할 표준 Click Listener
     */
    fun setOnClickAddButtonListener(listener: (View) -> Unit) {
        // Only actionTv is clickable; the listener receives actionTv, not this view.
        binding.actionButton.setOnClickListener { listener.invoke(it) }
    }
}
