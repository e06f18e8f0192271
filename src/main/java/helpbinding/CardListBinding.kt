package helpbinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewbinding.ViewBinding

/** View binding of the friends select screen's help layout (its close button). */
class CardListBinding(
    private val rootView: FrameLayout,
    val closeHelpButton: ImageButton,
    val helpLayout: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
