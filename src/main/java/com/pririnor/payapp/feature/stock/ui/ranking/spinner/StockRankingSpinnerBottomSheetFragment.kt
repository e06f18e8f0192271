/*
 * A bottom sheet that lists the sub-categories of one rank category. show() packs the category,
 * the current selection and the owning UI position into arguments, and onViewCreated reads them
 * back. Choosing an entry logs an analytics click and saves the chosen index in StockIndexCache
 * under a key built from the UI position and rank key. It then sends a fragment result asking the
 * caller to reset its scroll, and dismisses the sheet. The binding is built in onCreateView and
 * must exist before onViewCreated, and a sheet restored with saved state closes itself.
 */
package com.pririnor.payapp.feature.stock.ui.ranking.spinner

import app.analytics2.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.dialog.BottomSheetType
import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.ranking.StockIndexCache
import dialogs.FragmentDialogs
import logging.Logger
import sheetbinding.MembershipFragmentBinding
import androidx.viewbinding.ViewBindings

class StockRankingSpinnerBottomSheetFragment : StockRankingSpinnerBaseFragment() {

    /**
     * Assigned in onCreateView; if a required view is missing, the exception is thrown before
     * assignment and it stays null.
     */
    private var binding: MembershipFragmentBinding? = null

    /**
     * Reports BottomSheetType.StockRanking as this sheet's type to the base class.
     */
    override fun getSheetType(): BottomSheetType {
        return BottomSheetType.StockRanking
    }

    /**
     * Looks up the close button, title and list in order, and the first one missing aborts with
     * its resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.stock_ranking_spinner_bottom_sheet_fragment, container, false)
        // 찾지 못한 뷰의 ID 를 예외 메시지에 사용
        var missingId = R.id.popupCloseButton
        val popupCloseButton = ViewBindings.findChildViewById(view, R.id.popupCloseButton) as ImageView?
        if (popupCloseButton != null) {
            missingId = R.id.popupTitleText
            val popupTitleText = ViewBindings.findChildViewById(view, R.id.popupTitleText) as TextView?
            if (popupTitleText != null) {
                missingId = R.id.rankingSpinnerRecyclerView
                val rankingSpinnerRecyclerView = ViewBindings.findChildViewById(view, R.id.rankingSpinnerRecyclerView) as RecyclerView?
                if (rankingSpinnerRecyclerView != null) {
                    binding = MembershipFragmentBinding(view as ConstraintLayout, popupCloseButton, popupTitleText, rankingSpinnerRecyclerView)
                    return binding!!.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // as? yields null for a missing or wrongly typed argument. A null category or null
        // sub-categories dismisses the sheet before any view setup.
        val rankCategory = arguments?.getSerializable("param_rank_category") as? RankCategory
        val categories = rankCategory?.subCategories ?: run {
            dismiss()
            return
        }

        // getInt already returns 0 for an absent key, so the ?: 0 only matters when arguments
        // itself is null.
        val spinnerPosition = arguments?.getInt("param_spinner_position") ?: 0
        val stockUiPosition = arguments?.getInt("param_stock_ui_position") ?: 0

        // The !! relies on onCreateView having returned normally and set the binding.
        binding!!.apply {
            popupTitleText.text = rankCategory.mainTitle
            popupCloseButton.setOnClickListener { dismiss() }
            rankingSpinnerRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Draws a vertical divider between rows; if the drawable cannot be loaded, the
                // decoration's default divider stays.
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    val dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.stock_interested_group_list_divider)
                    if (dividerDrawable != null) {
                        setDrawable(dividerDrawable)
                    }
                })
                // spinnerPosition marks the current selection for the adapter, and position is the
                // index the user picks.
                adapter = StockRankingSpinnerAdapter(categories, spinnerPosition) { position ->
                    Logger.instance.log("Analytics.sendNClickEvent: " + "Mpayapp.stock/industryrank.selectlist")
                    Analytics.sendSimpleNClickEvent("Mpayapp.stock/industryrank.selectlist")

                    // The key joins the UI position and rank key with a dot: with stockUiPosition
                    // 2, the key is "2." followed by the rank key.
                    StockIndexCache.save(position, "$stockUiPosition.${rankCategory.rankKey}")
                    // The result tells the caller which stock UI position changed and that its
                    // scroll should reset, under the request key stock_fragment_request_code.
                    FragmentDialogs.fragmentResultTo(
                        bundleOf(
                            "stock_fragment_result_position" to stockUiPosition,
                            "stock_fragment_result_reset_scroll" to true
                        ),
                        this@StockRankingSpinnerBottomSheetFragment,
                        "stock_fragment_request_code"
                    )
                    dismiss() // fragment 종료
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Any non-empty saved state closes the sheet, so a sheet restored after recreation is
        // dismissed rather than shown again.
        if (savedInstanceState != null && !savedInstanceState.isEmpty) {
            dismiss()
        }
    }

    companion object {

        /**
         * Arguments are stored in the fragment's Bundle, so they survive recreation. The fragment
         * is shown under its class's simple name as the tag.
         */
        fun show(fragmentManager: FragmentManager, rankCategory: RankCategory, spinnerPosition: Int, stockUiPosition: Int) {
            StockRankingSpinnerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param_rank_category", rankCategory)
                    putInt("param_spinner_position", spinnerPosition)
                    putInt("param_stock_ui_position", stockUiPosition)
                }
            }.also { fragment ->
                FragmentDialogs.showFragment(fragment, fragmentManager, StockRankingSpinnerBottomSheetFragment::class.java.simpleName)
            }
        }
    }
}
