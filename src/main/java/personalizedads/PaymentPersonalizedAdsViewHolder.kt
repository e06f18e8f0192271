/*
 * Fills a recycled ComposeTextBinding row from a PersonalizedAdsModule item and forwards its taps
 * to the PaymentHistoryListener. create inflates the row without attaching it to the parent, as
 * RecyclerView requires.
 */
package personalizedads

import android.view.LayoutInflater
import android.view.ViewGroup
import app.pay.binding.ComposeTextBinding
import app.payment.model.PaymentHistoryItem
import coil3.load
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryActionButtonBinder
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryListener
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryViewHolder

/**
 * A personalized ad row in the payment history: its image, title, description and action button; a tap opens the ad's page.
 */
class PaymentPersonalizedAdsViewHolder(
    private val binding: ComposeTextBinding,
    private val listener: PaymentHistoryListener,
) : PaymentHistoryViewHolder(binding.root) {

    fun bind(item: PaymentHistoryItem.PersonalizedAdsModule) {
        binding.titleText.text = item.title
        binding.descriptionText.text = item.description
        // Coil's load starts an image request for the URL and puts the result into the icon view.
        binding.iconImage.load(item.imageUrl)
        // On a button press, the callback first asks the list to scroll to the item's
        // scrollTargetId. It then passes the value it receives to onActionButtonClicked.
        PaymentHistoryActionButtonBinder.setActionButton(item.actionButton, binding.composeView) {
            listener.onScrollToItem(item.scrollTargetId)
            listener.onActionButtonClicked(it)
        }
        // Listeners are set again on every bind. This replaces the listeners of whatever item the
        // recycled row showed before.
        binding.root.setOnClickListener { listener.onLinkClicked(item.endUrl) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: PaymentHistoryListener,
        ): PaymentPersonalizedAdsViewHolder =
            PaymentPersonalizedAdsViewHolder(ComposeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}
