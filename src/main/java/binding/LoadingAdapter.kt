package binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding of common_bottom_light_green_button: [backgroundLayout] is the background layout,
 * [buttonText] the button text and [loadingIconView] the loading icon; [variant] tells which
 * button layout it was bound from.
 */
class LoadingAdapter(
    private val rootView: View,
    val backgroundLayout: View,
    val buttonText: View,
    val loadingIconView: View,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
