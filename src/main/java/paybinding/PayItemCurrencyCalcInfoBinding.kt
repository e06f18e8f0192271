/*
 * Binds the exchange-rate card's layout. inflate creates the views and hands the root to bind.
 * bind looks up every required child by id and throws as soon as one is missing. The result
 * exposes the children as fields and the FrameLayout as the root.
 */
package paybinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.pririnor.payapp.R

/**
 * View binding of the layout pay_item_currency_calc_info: the pay list's exchange-rate card (the
 * foreign and the won flag with their currency names, the rate and the calculator link).
 */
class PayItemCurrencyCalcInfoBinding(
    private val rootView: FrameLayout,
    val currencyCalculatorContainer: View,
    val foreignCurrencyFlag: ImageView,
    val koreaCurrencyFlag: ImageView,
    val subtitle: TextView,
    val label: TextView,
    val title: TextView,
    val amount: TextView,
    val openCalculator: View,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PayItemCurrencyCalcInfoBinding {
            // The layout is inflated without attaching and added to the parent afterwards. This
            // way the returned view is the layout's own root and not the parent, which bind needs
            // for its FrameLayout cast.
            val root = inflater.inflate(R.layout.pay_item_currency_calc_info, parent, false)
            // When attachToParent is true but parent is null, the view is built but not attached
            // anywhere.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(rootView: View): PayItemCurrencyCalcInfoBinding {
            // A missing child throws NullPointerException with the id's resource name in the
            // message, so the failure names the exact view.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast throws ClassCastException if the layout's root is not a FrameLayout. The
            // find calls run in argument order, so the first missing view is the one reported.
            return PayItemCurrencyCalcInfoBinding(
                rootView as FrameLayout,
                find(R.id.currency_calculator_container),
                find(R.id.foreign_currency_flag),
                find(R.id.korea_currency_flag),
                find(R.id.currency_calc_subtitle),
                find(R.id.currency_calc_label),
                find(R.id.currency_calc_title),
                find(R.id.currency_calc_amount),
                find(R.id.open_calculator),
            )
        }
    }
}
