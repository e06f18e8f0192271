/*
 * Binds an inflated pay_main_layout to a typed field. inflate inflates the layout, adds it to the
 * parent on request, and passes the root to bind. bind finds the PayMainView child by id and
 * throws if it is absent.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.customview.PayMainView

/**
 * View binding of the layout pay_main_layout: the pay tab's list item that holds the pay code
 * screen.
 */
class PayMainLayoutBinding(
    private val rootView: FrameLayout,
    val payMainView: PayMainView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PayMainLayoutBinding {
            // Inflating with attachToRoot false returns the layout's own root rather than the
            // parent. The parent still supplies layout parameters.
            val root = inflater.inflate(R.layout.pay_main_layout, parent, false)
            // With a null parent nothing is added, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(rootView: View): PayMainLayoutBinding {
            // A layout without pay_main_view fails here with a NullPointerException that names the
            // missing resource.
            val payMainView = ViewBindings.findChildViewById<PayMainView>(rootView, R.id.pay_main_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.pay_main_view)
                )
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return PayMainLayoutBinding(rootView as FrameLayout, payMainView)
        }
    }
}
