package hiddenbinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the layout shown while the friend list is hidden (the re-agree button). */
class HiddenLayoutBinding(
    private val rootView: ConstraintLayout,
    val hiddenIcon: ImageView,
    val hiddenLayout: ConstraintLayout,
    val hiddenMessage: TextView,
    val hiddenReagree: LinearLayout,
    val hiddenTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
