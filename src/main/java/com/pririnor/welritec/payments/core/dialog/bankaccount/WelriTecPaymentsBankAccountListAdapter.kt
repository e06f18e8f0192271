/*
 * Shows bank accounts in a RecyclerView followed by one trailing add-account row. Rows read the
 * selected account from the StateFlow's current value at bind time and do not collect it, so a new
 * selection shows only when rows are rebound. Account rows report taps through onClickBankAccount
 * and the add row through onClickAddBankAccount. setDimmed greys and disables account rows by
 * rebinding all of them.
 */
package com.pririnor.welritec.payments.core.dialog.bankaccount

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import ui.binding3.IconTextBinding
import ui.binding3.ItemDetailBinding
import image.transform.LogoTransformation
import app.image.ImageLoaderProvider
import kotlinx.coroutines.flow.StateFlow
import res.R

class WelriTecPaymentsBankAccountListAdapter(
    private val flowOfSelectedAccount: StateFlow<WelriTecPaymentsBankAccount>,
    private val useDepositMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_BANK_ACCOUNT = 0
        private const val VIEW_TYPE_ADD = 1
    }

    private var isDimmed: Boolean = false

    /**
     * Replaced wholesale by setAccounts, which does not itself notify the adapter.
     */
    private val accounts = mutableListOf<WelriTecPaymentsBankAccount>()
    private val showAddButton: Boolean = true

    /**
     * Start as no-op lambdas, so taps before a listener is set do nothing.
     */
    var onClickBankAccount: (WelriTecPaymentsBankAccount) -> Unit = { }
        private set
    var onClickAddBankAccount: () -> Unit = { }
        private set

    fun setAccounts(list: List<WelriTecPaymentsBankAccount>) {
        accounts.clear()
        accounts.addAll(list)
    }

    /**
     * Example: three accounts give four items, positions 0 to 2 for accounts and 3 for the add
     * row.
     */
    override fun getItemCount(): Int =
        accounts.size + if (showAddButton) 1 else 0

    /**
     * Only the position right after the last account is the add row; with an empty list that is
     * position 0.
     */
    override fun getItemViewType(position: Int): Int {
        // Last item
        if (position == accounts.size) {
            return VIEW_TYPE_ADD
        }

        return VIEW_TYPE_BANK_ACCOUNT
    }

    private fun bindBankAccount(holder: BankAccountViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = accounts[position]
        // A maintenance account counts as under inspection only outside deposit mode; in deposit
        // mode it is drawn as a normal row.
        val isInspection = item.isMaintenance && !useDepositMode

        holder.itemView.run {
            // Dimming if isDimmed is true
            alpha = if (isDimmed) 0.3f else 1.0f
            // setOnClickListener in the holder made the row clickable; turning that off blocks
            // taps while dimmed.
            isClickable = !isDimmed
        }

        holder.binding.apply {
            inspectionIcon.isVisible = isInspection
            // Matching is by accId; an account under inspection never shows the selected icon even
            // when its accId matches.
            selectedBankAccountIcon.isVisible = (item.accId == flowOfSelectedAccount.value.accId) && !isInspection

            val imageLoader = ImageLoaderProvider.getImageLoader(bankLogo.context)
            val requestBuilder = ImageRequest.Builder(bankLogo.context)
                .data(item.bankLogoImageUrl)
                .target(bankLogo)
                .apply {
                    crossfade(true)
                    // This account's logo is shown without the transformation
                    if (item.accId != 2764L) {
                        transformations(LogoTransformation())
                    }
                }
            // Loads asynchronously into bankLogo; each bind enqueues a fresh request for the
            // current item.
            imageLoader.enqueue(requestBuilder.build())

            tertiaryText.text = item.accountName
            secondaryText.text = item.accountDescription

            // Inspection greys both texts and fades the logo; the else branch resets every
            // property the if branch changes, since holders are reused across accounts.
            if (isInspection) {
                tertiaryText.setTextColor(
                    context.getColor(R.color.text_disabled)
                )
                secondaryText.setTextColor(
                    context.getColor(R.color.text_disabled)
                )
                bankLogo.alpha = 0.4f
            } else {
                val isSelected = flowOfSelectedAccount.value.accId == item.accId

                if (isSelected) {
                    tertiaryText.setTextColor(context.getColor(R.color.text_selected))
                } else {
                    tertiaryText.setTextColor(context.getColor(R.color.text_primary))
                }

                secondaryText.setTextColor(
                    context.getColor(R.color.text_secondary)
                )
                bankLogo.alpha = 1.0f
            }
        }
    }

    private fun createBankAccountViewHolder(parent: ViewGroup): BankAccountViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_detail, parent, false)
        return BankAccountViewHolder(view)
    }

    private fun createAddButtonViewHolder(parent: ViewGroup): AddButtonViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.icon_text, parent, false)
        return AddButtonViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDimmed(dimmed: Boolean) {
        isDimmed = dimmed
        // Every row's alpha and clickability depend on isDimmed, so all rows are rebound.
        notifyDataSetChanged()
    }

    fun setOnClickAddBankAccountListener(l: () -> Unit) {
        onClickAddBankAccount = l
    }

    fun setOnClickBankAccountListener(l: (WelriTecPaymentsBankAccount) -> Unit) {
        onClickBankAccount = l
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add row has fixed content and gets its click handler at creation, so it needs no
        // binding and setDimmed leaves it untouched.
        when (holder) {
            is BankAccountViewHolder -> bindBankAccount(holder, position)
        }
    }

    /**
     * Any type other than VIEW_TYPE_ADD gets an account holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_ADD -> createAddButtonViewHolder(parent)
        else -> createBankAccountViewHolder(parent)
    }

    private inner class AddButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = IconTextBinding.bind(itemView)

        init {
            itemView.setOnClickListener { onAddButtonClick(it) }
        }

        private fun onAddButtonClick(view: View) {
            onClickAddBankAccount()
        }
    }

    private inner class BankAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDetailBinding.bind(itemView)

        init {
            itemView.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // NO_POSITION means the row is being removed or not yet laid out; reading accounts
            // then could pick a wrong or missing index.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onClickBankAccount(accounts[bindingAdapterPosition])
            }
        }
    }
}
