/*
 * Shows membership cards in a RecyclerView with at most one highlighted position and reports the
 * chosen card through selectedListener. The constructor resolves the starting highlight from the
 * card it is given and reports that card once. A full bind draws either a themed logo or a custom
 * name, then applies the highlight. A click sends UNSELECTED and SELECTED payloads, so only the
 * selection views of the two affected rows are rebound. selectedPosition is the one piece of state
 * shared by binding and click handling.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import databinding.MembershipWidgetCardBinding
import membership3.MembershipWidgetCard
import theme.DarkModeChecker

class MembershipWidgetConfigAdapter(
    private val list: List<MembershipWidgetCard>,
    private val selectedListener: (MembershipWidgetCard) -> Unit,
    selectedMembershipWidgetCard: MembershipWidgetCard,
) : RecyclerView.Adapter<MembershipWidgetConfigAdapter.MembershipCardViewHolder>() {

    /**
     * Index into list of the highlighted card; full binds read it, and after construction only
     * clicks change it.
     */
    private var selectedPosition = 0

    init {
        if (selectedMembershipWidgetCard != MembershipWidgetCard.EMPTY) {
            // indexOf returns -1 for a card not in the list, and coerceAtLeast turns that into 0,
            // so an unknown card falls back to the first item.
            selectedPosition = list.indexOf(selectedMembershipWidgetCard).coerceAtLeast(0)
        }
        // The listener fires at construction with the highlighted card, including the default
        // first card when EMPTY is passed.
        list.getOrNull(selectedPosition)?.let(selectedListener)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MembershipCardViewHolder, position: Int) {
        val card = list[position]
        val binding = holder.binding
        // An empty light-theme URL means the custom name is shown instead of a logo; each branch
        // clears the other view because a recycled holder keeps its previous content.
        if (card.logoLightThemeUrl.isNotEmpty()) {
            val imageView = binding.membershipLogo
            // The dark-theme URL is used when DarkModeChecker.isDarkMode is true.
            val nextLogoUrl = if (DarkModeChecker.isDarkMode(binding.root.context)) {
                card.logoDarkThemeUrl
            } else {
                card.logoLightThemeUrl
            }
            imageView.load(nextLogoUrl)
            binding.customNameText.text = ""
        } else {
            binding.membershipLogo.load(null)
            binding.customNameText.text = card.customMembershipName
        }
        // Full binds always reapply the highlight from selectedPosition so a recycled holder does
        // not keep a stale selection.
        updateSelection(holder, selectedPosition == position)
    }

    override fun onBindViewHolder(
        holder: MembershipCardViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payload, the base implementation falls through to the two-argument
        // onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Payloads that are not one of the two strings are ignored; if several are queued, the
        // last one decides the state.
        payloads.forEach { payload ->
            when (payload as? String) {
                SELECTED_PAYLOAD -> updateSelection(holder, true)
                UNSELECTED_PAYLOAD -> updateSelection(holder, false)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MembershipCardViewHolder {
        val binding = MembershipWidgetCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return MembershipCardViewHolder(binding)
    }

    fun updateSelection(holder: MembershipCardViewHolder, isSelected: Boolean) {
        val binding = holder.binding
        binding.root.isSelected = isSelected
        binding.selectedIndicator.isSelected = isSelected
    }

    inner class MembershipCardViewHolder(
        val binding: MembershipWidgetCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(v: android.view.View) {
            val clickedPosition = bindingAdapterPosition
            // NO_POSITION covers a holder that is being removed or is not yet laid out; clicking
            // the current card returns early so the listener does not fire again.
            if (clickedPosition == RecyclerView.NO_POSITION || selectedPosition == clickedPosition) {
                return
            }
            // For example, moving from 0 to 2 sends UNSELECTED to row 0 and SELECTED to row 2, so
            // neither row reloads its logo.
            notifyItemChanged(selectedPosition, UNSELECTED_PAYLOAD)
            notifyItemChanged(clickedPosition, SELECTED_PAYLOAD)
            selectedPosition = clickedPosition
            selectedListener(list[clickedPosition])
        }
    }

    companion object {
        // Payloads for partial rebinds that only update the selection state
        const val SELECTED_PAYLOAD = "SELECTED"
        const val UNSELECTED_PAYLOAD = "UNSELECTED"
    }
}
