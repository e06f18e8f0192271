/*
 * RecyclerView adapter that shows each agreement term's title in a text row and reports a tap on
 * that label to the supplied listener, passing the tapped term. The list is fixed at construction,
 * so item count and positions come straight from termsList.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.ui.FrameTextBinding

class TermsAdapter(
    private val termsList: List<OverseasMpmPaymentAgreementTerms>,
    private val termsClickListener: (OverseasMpmPaymentAgreementTerms) -> Unit
) : RecyclerView.Adapter<TermsAdapter.TermsViewHolder>() {

    inner class TermsViewHolder(
        private val binding: FrameTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder here rather than in bind, so a recycled
            // holder keeps it and looks up its item only when tapped.
            binding.label.setOnClickListener { handleTermsClick(this@TermsAdapter, it) }
        }

        fun bind(terms: OverseasMpmPaymentAgreementTerms) {
            binding.label.text = terms.title
        }

        private fun handleTermsClick(adapter: TermsAdapter, view: View) {
            // The current adapter position is read at tap time, so a recycled holder reports the
            // term it now shows.
            adapter.termsClickListener(adapter.termsList[bindingAdapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder {
        return TermsViewHolder(FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        holder.bind(termsList[position])
    }

    override fun getItemCount(): Int {
        return termsList.size
    }

}
