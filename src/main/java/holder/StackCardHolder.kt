package holder

import android.view.View
import androidx.cardview.widget.CardView

/**
 * A view holder of a real card in the card stack: its card view, the content drawn on it, an
 * optional overlay, whether the content is an image, and whether the card was swiped away.
 */
interface StackCardHolder {
    fun card(): CardView

    fun contentView(): View

    fun overlayView(): View?

    fun isImageStyle(): Boolean

    fun isDismissed(): Boolean
}
