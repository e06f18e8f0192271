/*
 * Sealed hierarchy of three point cases, so a when over it can be exhaustive without an else
 * branch.
 */
package app.mpm.alipay

sealed class PointState {
    data object Empty : PointState()

    /**
     * Keeps a separate color and text for the default and highlighted looks.
     */
    data class Resource(
        val defaultColor: String,
        val defaultText: String,
        val highlightedColor: String,
        val highlightedText: String
    ) : PointState()

    data class EstimatedPoint(
        val formattedAmount: String
    ) : PointState()
}
