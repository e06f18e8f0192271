/*
 * Payment history row for a suggestion module. create inflates the layout, and bind fills in the
 * title, description and remote image, then sets up the action button.
 */
package suggestion

import android.view.LayoutInflater
import android.view.ViewGroup
import app.pay.binding.ComposeTextBinding
import app.payment.model.PaymentHistoryItem
import coil3.load
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryActionButtonBinder
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryListener
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryViewHolder

/**
 * A suggestion row in the payment history: its image, title, description and action button.
 */
class PaymentSuggestionViewHolder(
    private val binding: ComposeTextBinding,
    private val listener: PaymentHistoryListener,
) : PaymentHistoryViewHolder(binding.root) {

    fun bind(item: PaymentHistoryItem.SuggestionModule) {
        binding.titleText.text = item.title
        binding.descriptionText.text = item.description
        binding.iconImage.load(item.imageUrl)
        // On each click the handler first asks the listener to scroll to the item's target id,
        // then passes the clicked value on.
        PaymentHistoryActionButtonBinder.setActionButton(item.actionButton, binding.composeView) {
            listener.onScrollToItem(item.scrollTargetId)
            listener.onActionButtonClicked(it)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because the RecyclerView adds the row's view itself.
         */
        fun create(
            parent: ViewGroup,
            listener: PaymentHistoryListener,
        ): PaymentSuggestionViewHolder =
            PaymentSuggestionViewHolder(ComposeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}
