package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.layout.ErrorRetryBinding

/**
 * The views of an error page: its container and the error view with the retry button.
 */
class ContainerErrorBinding(
    private val rootView: ConstraintLayout,
    val containerView: ConstraintLayout,
    val errorView: ErrorRetryBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
