/*
 * Holds the recently drawn point-and-stamp amount and the counts of points and stamps still
 * drawable.
 */
package app.payment.model

data class RecentPointBenefits(
    val recentlyDrawnPointAndStampAmount: Int,
    val drawablePointCount: Int,
    val drawableStampCount: Int
){
    override fun toString(): String {
        return "NPayRecentPointBenefits(recentlyDrawnPointAndStampAmount=$recentlyDrawnPointAndStampAmount, drawablePointCount=$drawablePointCount, drawableStampCount=$drawableStampCount)"
    }

    /**
     * Negative sentinels mark the state: -1 for undefined, -2 for error, and data-class equality
     * tells them apart from real counts.
     */
    companion object {
        val UNDEFINED = RecentPointBenefits(-1, -1, -1)

        val ERROR = RecentPointBenefits(-2, -2, -2)
    }
}
