package com.pririnor.welritec.common.scrollview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import welritec.build.AppResources
import com.pririnor.payapp.R

/**
 * XML 속성으로 지정한 최대 높이로 제한하는 [NestedScrollView]입니다.
 */
class WelriTecMaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Int.MAX_VALUE means no limit; it also stays the value when attrs is null or the attribute is
     * absent.
     */
    private var maxHeight: Int = Int.MAX_VALUE

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.WelriTecMaxHeightNestedScrollView,
                0,
                0
            )
            maxHeight = typedArray.getDimensionPixelSize(
                R.styleable.WelriTecMaxHeightNestedScrollView_maxHeight,
                Int.MAX_VALUE
            )
            // The TypedArray must be recycled once the value is read.
            typedArray.recycle()
        }
    }

    /**
     * 제한된 `maxHeight`를 넘지 않도록 높이 측정 스펙을 조정합니다.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An unspecified parent size or one above maxHeight is replaced: with maxHeight 300px, a 500px spec
        // becomes AT_MOST 300px, while 200px passes unchanged.
        val adjustedHeightSpec = if (maxHeight == Int.MAX_VALUE) {
            heightMeasureSpec
        } else {
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || heightSize > maxHeight) {
                // AT_MOST lets shorter content stay shorter, and an EXACTLY parent spec is relaxed
                // to AT_MOST as well.
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, adjustedHeightSpec)
    }
}
