package com.pririnor.welritec.common.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 자식 아이템 클릭을 전역 차단할 수 있는 RecyclerView 입니다.
 */
class NonClickableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Defaults to true so touches pass through until the lock is set.
     */
    private var clickable = true

    /**
     * 이벤트 가로채기 시점에서 클릭 제한 여부를 반영합니다.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Returning true takes every gesture from the children, so item clicks never reach them
        // while locked.
        return if (clickable) super.onInterceptTouchEvent(e) else true
    }

    /**
     * RecyclerView 클릭 허용 여부를 설정합니다.
     *
     * @param isClickable `true`면 일반 상호작용, `false`면 터치 전체 잠금
     */
    fun setRecyclerViewClickable(isClickable: Boolean) {
        clickable = isClickable
    }
}
