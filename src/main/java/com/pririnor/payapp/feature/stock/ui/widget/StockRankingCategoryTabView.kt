/*
 * Draws a row of ranking sub-category tabs on a TabLayout, with a separate indicator view moved by
 * setting its start margin. setSubCategories rebuilds the tabs with custom label views and sizes
 * the indicator to an equal share of the row width, either at once or after the next layout. It
 * then clamps the starting index and selects that tab. selectTab restyles the labels and
 * repositions the indicator, and both the TabLayout listener and animateToIndex go through it;
 * selectedIndex and tabWidth are the shared state that updateIndicatorPosition reads.
 */
package com.pririnor.payapp.feature.stock.ui.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.stock.core.domain.entity.RankSubCategory
import com.pririnor.payapp.feature.stock.ui.home.TabClickListener
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.WelriTecTextView

import he.TabItemBinding

import androidx.viewbinding.ViewBindings

import androidx.appcompat.widget.TooltipCompat

import yj.CouponListBinding

class StockRankingCategoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: CouponListBinding

    /**
     * This is the pixel width of one tab and of the indicator. It stays 0 until the tab row has
     * been measured, so until then the indicator sits at margin 0.
     */
    var tabWidth: Int = 0

    /**
     * Receives the newly selected tab position; when it is null, no one is notified.
     */
    var onTabChangedListener: ((Int) -> Unit)? = null

    var selectedIndex: Int = INITIAL_INDEX
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.stock_ranking_category_tab_view, this, false)
        addView(view)
        val tabIndicatorView = ViewBindings.findChildViewById<View>(view, R.id.tabIndicatorView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tabIndicatorView)
            )
        val tabView = ViewBindings.findChildViewById(view, R.id.tabView) as TabLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tabView)
            )
        val tabViewContainer = ViewBindings.findChildViewById(view, R.id.tabViewContainer) as RelativeLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tabViewContainer)
            )
        binding = CouponListBinding(view as FrameLayout, tabIndicatorView, tabView, tabViewContainer)
        // On a user tab selection the index is recorded and the listener is notified once here.
        // The labels are then restyled with itemClick false, so selectTab does not notify a second
        // time.
        tabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                selectedIndex = index
                onTabChangedListener?.invoke(index)
                selectTab(selectedIndex, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Marks the label at index as selected and bold, sets every other label to medium weight, then
     * moves the indicator; tabs without a custom view are skipped. itemClick decides whether this
     * call also notifies onTabChangedListener.
     */
    fun selectTab(index: Int, itemClick: Boolean) {
        selectedIndex = index
        val tabView = binding.tabView as TabLayout
        for (i in 0 until tabView.tabCount) {
            tabView.getTabAt(i)?.customView?.let { view ->
                (TabItemBinding.bind(view).labelView as WelriTecTextView).apply {
                    isSelected = i == index
                    setFontWeight(if (i == index) WelriTecFontWeight.BOLD else WelriTecFontWeight.MEDIUM)
                }
            }
        }
        if (itemClick) {
            onTabChangedListener?.invoke(index)
        }
        updateIndicatorPosition()
    }

    /**
     * Places the indicator at selectedIndex * tabWidth from the start, so index 2 with tabWidth
     * 270 gives a margin of 540. Reassigning layoutParams requests a new layout. If the params are
     * not MarginLayoutParams, nothing changes.
     */
    fun updateIndicatorPosition() {
        with(binding.tabIndicatorView) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = selectedIndex * tabWidth
                layoutParams = this
            } ?: return
        }
    }

    /**
     * Replaces all tabs with one per sub-category and gives each a custom label styled for the
     * requested selectedIndex, then applies the optional textColor callback to it. Returns the
     * result of selecting the clamped tab, which is null when no tab exists at that position.
     */
    fun setSubCategories(
        subCategories: List<RankSubCategory>,
        selectedIndex: Int,
        textColor: ((View) -> Unit)? = null
    ): Unit? {
        val tabView = binding.tabView as TabLayout
        return with(binding) {
            tabView.run {
                removeAllTabs()
                subCategories.forEach { subCategory ->
                    val tab = newTab().setText(
                        subCategory.title
                    )
                    addTab(tab)
                }
            }
            tabView.run {
                for (i in 0 until tabCount) {
                    val tab = getTabAt(i) ?: continue
                    val tabViewContainer = LayoutInflater.from(context).inflate(
                        R.layout.stock_ranking_category_tab_item, this, false
                    ) as ConstraintLayout
                    val labelView = ViewBindings.findChildViewById(tabViewContainer, R.id.tabLabelView) as WelriTecTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                tabViewContainer.resources.getResourceName(R.id.tabLabelView)
                        )
                    labelView.text = tab.text
                    labelView.isSelected = selectedIndex == i
                    labelView.setFontWeight(if (selectedIndex == i) WelriTecFontWeight.BOLD else WelriTecFontWeight.MEDIUM)
                    tab.customView = tabViewContainer
                    // Clicks on the custom view go to a TabClickListener that is given this view
                    // and the tab position i.
                    tabViewContainer.setOnClickListener(
                        TabClickListener(
                            this@StockRankingCategoryTabView,
                            i,
                            1
                        )
                    )
                    // A null tooltip text removes the long-press tooltip from the tab's own view.
                    TooltipCompat.setTooltipText(tab.view, null)
                    textColor?.invoke(tabViewContainer)
                }
            }

            // Integer division gives each tab an equal share, so 1000 px over 3 categories yields
            // a tabWidth of 333. An empty list fails the check with IllegalStateException.
            if (tabView.measuredWidth > 0 && tabView.measuredHeight > 0) {
                check(subCategories.isNotEmpty())
                tabWidth = tabView.measuredWidth / subCategories.size
                val layoutParams = tabIndicatorView.layoutParams
                layoutParams.width = tabWidth
                tabIndicatorView.layoutParams = layoutParams
                updateIndicatorPosition()
            } else {
                // Not measured yet: size the indicator after the next layout pass
                val viewTreeObserver = tabView.viewTreeObserver
                viewTreeObserver.addOnGlobalLayoutListener(
                    TabWidthLayoutListener(
                        layout = tabView,
                        subCategories = subCategories,
                        categoryView = this@StockRankingCategoryTabView,
                        binding = binding
                    )
                )
            }

            // The parameter shadows the property here, hence the qualified name. An index past the
            // end is clamped, so 5 with three categories becomes 2; any smaller value is kept as
            // given.
            this@StockRankingCategoryTabView.selectedIndex =
                if (selectedIndex > subCategories.lastIndex) subCategories.lastIndex else selectedIndex
            tabView.getTabAt(this@StockRankingCategoryTabView.selectedIndex)?.let {
                it.select()
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Waits for a layout pass in which the tab row has a non-zero size, unregisters itself,
         * and then applies the same width and position steps as the measured branch of
         * setSubCategories. Until then it is called again on every layout.
         */
        private class TabWidthLayoutListener(
            private val layout: View,
            private val subCategories: List<RankSubCategory>,
            private val categoryView: StockRankingCategoryTabView,
            private val binding: CouponListBinding
        ) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (layout.measuredWidth > 0 && layout.measuredHeight > 0) {
                    layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    check(subCategories.isNotEmpty())
                    categoryView.tabWidth = layout.measuredWidth / subCategories.size
                    val layoutParams = binding.tabIndicatorView.layoutParams
                    layoutParams.width = categoryView.tabWidth
                    binding.tabIndicatorView.layoutParams = layoutParams
                    categoryView.updateIndicatorPosition()
                }
            }
        }

        /**
         * Animates a float from the current selectedIndex to targetIndex over 250 ms with
         * ease-in-out timing. Each frame goes to an IndicatorUpdateListener, and the animation
         * finishes through an AnimatorEndListener. The finish action selects targetIndex without
         * notifying from selectTab, then notifies the listener itself with the updated
         * selectedIndex. When the index is unchanged, no animator is created and the finish action
         * runs at once.
         */
        @JvmStatic
        fun StockRankingCategoryTabView.animateToIndex(targetIndex: Int) {
            val startIndex = this.selectedIndex

            val onFinishAction: () -> Unit = {
                this.selectTab(targetIndex, false)
                this.onTabChangedListener?.invoke(selectedIndex)
            }

            if (startIndex == targetIndex) {
                onFinishAction()
                return
            }

            @SuppressLint("Recycle")
            val animator = ValueAnimator.ofFloat(startIndex.toFloat(), targetIndex.toFloat()).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 250L
            }

            animator.addUpdateListener(IndicatorUpdateListener(0, binding, this))
            animator.addListener(AnimatorEndListener(onFinishAction))
            animator.start()
        }
    }
}
