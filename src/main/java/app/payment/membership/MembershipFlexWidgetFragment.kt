/*
 * Provides a flex widget fragment that inflates a membership binding as its view and supplies a
 * fixed deep-link URI for the widget. The binding is created in onCreateView and cleared in
 * onDestroyView, so it is non-null only between those two calls.
 */
package app.payment.membership

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.membership.ui.MembershipFlexWidgetBinding
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetUriProvider

class MembershipFlexWidgetFragment : FlexWidgetFragment(), FlexWidgetUriProvider {

    private var binding: MembershipFlexWidgetBinding? = null

    private val uri = "walletapp://showservicemenu?menuName=payment&subMenuName=membership"

    /**
     * Parses the constant string again on each call instead of keeping a Uri.
     */
    override fun getFlexWidgetUri(): Uri = Uri.parse(uri)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MembershipFlexWidgetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view tree be released while the fragment instance
        // outlives its view.
        binding = null
    }

    companion object {
        const val TAG = "tagMembershipFlexWidgetFragment"

        fun newInstance(): MembershipFlexWidgetFragment {
            return MembershipFlexWidgetFragment()
        }
    }
}
