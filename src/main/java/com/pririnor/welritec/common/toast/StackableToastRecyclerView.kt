package com.pririnor.welritec.common.toast

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads

/**
 * 스택 가능한 Toast를 표시하기 위한 RecyclerView를 확장한 클래스
 * 터치 이벤트를 소비하지 않아 부모 View가 터치를 처리할 수 있도록 함
 *
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 */
internal class StackableToastRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 터치 이벤트를 처리하되 소비하지 않고 부모 View로 넘김
     *
     * @param e MotionEvent?
     * @return Boolean
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // 기본 RecyclerView의 onTouchEvent 처리
        super.onTouchEvent(e)
        // super still runs so RecyclerView state stays current. Returning false on ACTION_DOWN
        // means the rest of that gesture is not delivered here, so parents handle it.
        return false // 이벤트를 소비하지 않음
    }
}
