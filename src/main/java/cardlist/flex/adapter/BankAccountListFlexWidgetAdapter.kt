/*
 * Shows each bank account from a fixed list as a card in a RecyclerView, with the bank logo, name,
 * description, a maintenance label and a radio icon. The radio icon is selected when the account
 * id equals the repository's current accountIdFlow value. A tap looks up the account by the
 * holder's current adapter position. The listener is called only when that account is not under
 * maintenance and is not already selected. Selection is read from the flow's value when binding or
 * clicking; nothing here rebinds rows when that value changes.
 */
package cardlist.flex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import welritec.payments.model.WelriTecPaymentsBankAccountList
import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import app.pay.binding.PayCardBinding
import coil3.transform.CircleCropTransformation

class BankAccountListFlexWidgetAdapter(
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val bankAccountList: WelriTecPaymentsBankAccountList,
    private val selectedBankAccountListener: (WelriTecPaymentsBankAccount) -> Unit,
) : RecyclerView.Adapter<BankAccountListFlexWidgetAdapter.BankAccountViewHolder>() {
    /**
     * The count follows the list passed in at construction.
     */
    override fun getItemCount(): Int = bankAccountList.accountList.size

    override fun onBindViewHolder(holder: BankAccountViewHolder, position: Int) {
        holder.bind(bankAccountList.accountList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankAccountViewHolder {
        return BankAccountViewHolder(
            PayCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class BankAccountViewHolder(
        val binding: PayCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick(it)
            }
        }

        private fun onItemClick(view: View) {
            // The position is read at click time, so the account is the item the holder is bound
            // to now, not the one it was created for.
            val account = bankAccountList.accountList[bindingAdapterPosition]

            if (account.isMaintenance) {
                // accounts under maintenance cannot be selected
            } else {
                // Tapping the already selected account does nothing: if the value is "A" and accId
                // is "A", the listener is skipped.
                if (paymentInMemoryRepository.accountIdFlow.value != account.accId) {
                    selectedBankAccountListener(account)
                }
            }
        }

        private val firstImageView
            get() = binding.componentMenuCardImage1

        private val firstTextView
            get() = binding.componentMenuCardText1

        private val secondTextView
            get() = binding.componentMenuCardText2

        private val secondImageView
            get() = binding.componentMenuCardImage2

        private val thirdTextView
            get() = binding.componentMenuCardText3

        fun bind(item: WelriTecPaymentsBankAccount) {
            firstImageView.load(item.bankLogoImageUrl) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            secondTextView.text = item.accountName
            firstTextView.text = item.accountDescription

            // Hiding with isGone removes the label from layout, so a recycled holder does not keep
            // the label from an earlier maintenance item.
            if (item.isMaintenance) {
                thirdTextView.isVisible = true
            } else {
                thirdTextView.isGone = true
            }

            if (paymentInMemoryRepository.accountIdFlow.value == item.accId) {
                secondImageView.load(R.drawable.ic_radio_selected)
            } else {
                secondImageView.load(R.drawable.ic_radio_unselected)
            }

            // This runs after the radio choice, so the disabled icon is requested last and
            // replaces the selected or unselected icon for accounts under maintenance.
            if (item.isMaintenance) {
                secondImageView.load(R.drawable.ic_radio_disabled)
            }
        }
    }
}
