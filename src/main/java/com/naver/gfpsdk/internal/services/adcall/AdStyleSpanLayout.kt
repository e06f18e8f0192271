/*
 * A three-item rich media grid whose two spans are weighted 8 and 11.
 */
package com.naver.gfpsdk.internal.services.adcall

class AdStyleSpanLayout(
    orientation: Orientation,
) : RichMediaGridLayout(
    orientation = orientation,
    span1Weight = 8f,
    span2Weight = 11f,
    totalItemCount = 3,
    false
) {

    /**
     * Position 0 fills a span of 3, while positions 1 and 2 each take a span of 1.
     */
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) {
            3
        } else {
            1
        }
    }

    override fun checkSpanGroupExcluded(spanGroupIndex: Int): Boolean {
        // Only the second span group is excluded.
        return spanGroupIndex == 1
    }
}
