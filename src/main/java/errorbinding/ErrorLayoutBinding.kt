package errorbinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the friends screens' error layout (icon, title, message and retry). */
class ErrorLayoutBinding(
    private val rootView: ConstraintLayout,
    val errorIcon: ImageView,
    val errorLayout: ConstraintLayout,
    val errorMessage: TextView,
    val errorRetry: TextView,
    val errorTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
