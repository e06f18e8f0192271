package coupon

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetUriProvider

/**
 * The flex panel's coupon page: it stands for the coupon submenu of the payment menu, as the
 * membership page stands for the membership one.
 */
class CouponFlexWidgetFragment : FlexWidgetFragment(), FlexWidgetUriProvider {

    private val uri = "walletapp://showservicemenu?menuName=payment&subMenuName=coupon"

    override fun getFlexWidgetUri(): Uri = Uri.parse(uri)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        const val TAG = "tagCouponFlexWidgetFragment"

        fun newInstance(): CouponFlexWidgetFragment = CouponFlexWidgetFragment()
    }
}
