/*
 * Binds a common ads entry of the payment history list: its title, description, thumbnail and
 * optional action button. The companion create inflates the layout and builds the holder. bind
 * fills the views for each item. A button click first asks the listener to scroll to the item's
 * target and then forwards the clicked button model.
 */
package payment.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import app.pay.binding.ComposeTextBinding
import app.payment.model.PaymentHistoryActionButtonUiModel
import app.payment.model.PaymentHistoryItem
import coil3.transform.RoundedCornersTransformation
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryActionButtonBinder
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryListener
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryViewHolder

class PaymentCommonAdsViewHolder(
    private val binding: ComposeTextBinding,
    private val listener: PaymentHistoryListener
) : PaymentHistoryViewHolder(binding.root) {

    /**
     * Built once per holder from the corner radius dimension and reused on every bind.
     */
    private val spacingDecoration =
        RoundedCornersTransformation(binding.root.resources.getDimension(R.dimen.thumbnailCornerRadius))

    fun bind(item: PaymentHistoryItem.CommonAdsModule) {
        binding.titleText.text = item.title
        binding.descriptionText.text = item.description
        PaymentHistoryActionButtonBinder.setActionButton(item.actionButton, binding.composeView) { onActionButtonClick(item, it) }
        // The same placeholder drawable shows while the image loads and when loading fails.
        binding.iconImage.load(item.imageUrl) {
            transformations(spacingDecoration)
            placeholder(R.drawable.thumbnail_placeholder)
            error(R.drawable.thumbnail_placeholder)
        }
    }

    private fun onActionButtonClick(item: PaymentHistoryItem.CommonAdsModule, it: PaymentHistoryActionButtonUiModel) {
        // Scrolling is requested before the click is forwarded, so the listener gets the two calls
        // in that order.
        listener.onScrollToItem(item.scrollTargetId)
        listener.onActionButtonClicked(it)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: PaymentHistoryListener
        ): PaymentCommonAdsViewHolder {
            // The parent supplies layout params, but false leaves attaching the view to its
            // container.
            val binding = ComposeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PaymentCommonAdsViewHolder(binding, listener)
        }
    }
}
