/*
 * Lists transport terms with checkboxes and reports, through two state flows, whether every term
 * is checked and whether the required ones are. The adapter's own terms list is the source of
 * truth. A tap on a row's text or checkbox, or a call to setAllChecked, replaces it with a copy
 * whose isChecked flags changed, submits that copy so DiffUtil rebinds the changed rows, and then
 * recomputes both flags. A row's view-terms button opens the term's detail URL in the in-app
 * browser.
 */
package com.pririnor.welritec.payments.transport.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.browser.InAppBrowser
import com.pririnor.welritec.payments.transport.domain.entity.TransportTermsOrigin
import databinding.TransportTermsItemBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import res.R
import ai.ezl.card.TransportTermsInfo

internal class TransportTermsAdapter(
    termsList: List<TransportTermsInfo>,
    private val inAppBrowserProxy: InAppBrowser,
) : ListAdapter<TransportTermsInfo, TransportTermsAdapter.TransportTermsViewHolder>(TermsDiffCallback) {
    /**
     * getItemCount and onBindViewHolder read this list rather than the ListAdapter's current list,
     * so rows show before the first submitList.
     */
    var terms: List<TransportTermsInfo> = termsList
        private set
    /**
     * Both flags start false and are recomputed only after a toggle or setAllChecked.
     */
    private val _allChecked = MutableStateFlow(false)
    val allChecked = _allChecked.asStateFlow()

    private val _requiredChecked = MutableStateFlow(false)
    val requiredChecked = _requiredChecked.asStateFlow()

    override fun getItemCount(): Int = terms.size

    /**
     * Overwrites every term's flag, so for a non-empty list both allChecked and requiredChecked
     * end up equal to isChecked.
     */
    fun setAllChecked(isChecked: Boolean) {
        this.terms = this.terms.map { it.copy(isChecked = isChecked) }
        updateAllChecked()
        updateRequiredChecked()
        submitList(terms)
    }

    private fun updateRequiredChecked() {
        // Example: essential A checked, essential B unchecked and optional C checked gives false.
        // An empty list gives false.
        if (terms.any { it.isEssential }) {
            _requiredChecked.value = terms
                .filter { it.isEssential }
                .all { it.isChecked == true }
        } else {
            // Without essential terms, one checked term is enough.
            _requiredChecked.value = terms
                .any { it.isChecked == true }
        }
    }

    private fun updateAllChecked() {
        // On an empty list, all returns true, so allChecked becomes true.
        _allChecked.value = terms.all { it.isChecked == true }
    }

    override fun onBindViewHolder(holder: TransportTermsViewHolder, position: Int) {
        holder.bind(terms[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransportTermsViewHolder {
        val binding =
            TransportTermsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransportTermsViewHolder(binding)
    }

    inner class TransportTermsViewHolder(val binding: TransportTermsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // bindingAdapterPosition is read at click time, so the toggled entry matches the row's
            // current place; NO_POSITION (-1) matches no index and leaves every term unchanged.
            val termsCheckListener: (View) -> Unit = {
                terms = terms.mapIndexed { index, transportTermsInfo ->
                    if (bindingAdapterPosition == index) {
                        transportTermsInfo.copy(isChecked = !transportTermsInfo.isChecked)
                    } else {
                        transportTermsInfo
                    }
                }
                submitList(terms)
                updateAllChecked()
                updateRequiredChecked()
            }
            binding.termsTextView.setOnClickListener(termsCheckListener)
            binding.checkBox.setOnClickListener(termsCheckListener)
        }

        fun bind(termsInfo: TransportTermsInfo) {
            with(binding) {
                // Picks the essential or optional format string for each origin and fills it with
                // the term's title.
                termsTextView.text = when (termsInfo.termsOrigin) {
                    TransportTermsOrigin.EZL -> {
                        root.resources.getString(
                            if (termsInfo.isEssential) R.string.Transport_term_essential
                            else R.string.Transport_term_optional,
                            termsInfo.title,
                        )
                    }

                    TransportTermsOrigin.NPAY -> {
                        root.resources.getString(
                            if (termsInfo.isEssential) R.string.Transport_term_essential_npay
                            else R.string.Transport_term_optional_npay,
                            termsInfo.title,
                        )
                    }
                }
                checkBox.isChecked = termsInfo.isChecked == true
                viewTermsButton.setOnClickListener {
                    // The lambda captures the termsInfo of this bind, so the button opens the URL
                    // of the term most recently bound to this holder.
                    inAppBrowserProxy.open(root.context, termsInfo.termsDetailUrl)
                }
            }
        }
    }

    /**
     * Rows are matched by termsCode and count as changed only when isChecked differs, so a change
     * to the title or URL alone does not rebind a row.
     */
    object TermsDiffCallback : DiffUtil.ItemCallback<TransportTermsInfo>() {
        override fun areItemsTheSame(
            oldItem: TransportTermsInfo,
            newItem: TransportTermsInfo,
        ): Boolean {
            return oldItem.termsCode == newItem.termsCode
        }

        override fun areContentsTheSame(
            oldItem: TransportTermsInfo,
            newItem: TransportTermsInfo,
        ): Boolean {
            return oldItem.isChecked == newItem.isChecked
        }
    }
}
