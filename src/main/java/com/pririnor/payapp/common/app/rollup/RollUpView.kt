package com.pririnor.payapp.common.app.rollup

import android.view.ViewGroup
import android.widget.TextView

/**
 * 텍스트뷰들을 노출하고 롤업되게 하는 사용자 인터페이스
 */
interface RollUpView {
    /**
     * Its height is the distance each text slides during a roll.
     */
    val container: ViewGroup
    val firstTextView: TextView
    val secondTextView: TextView
}
