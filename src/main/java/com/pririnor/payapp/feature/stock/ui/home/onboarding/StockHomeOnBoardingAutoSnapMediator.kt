/*
 * Builds the onboarding pages in code and turns them automatically. createAdapter must run first:
 * it installs a horizontal layout manager and returns the adapter, which the caller sets on the
 * recycler view. attachToLifecycle then loops while the owner is resumed. On each pass it moves
 * one page ahead, wraps to the first page after the last, and checks the dot of the page it moves
 * to.
 */
package com.pririnor.payapp.feature.stock.ui.home.onboarding

import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The stock home's onboarding: its pages (the last one with the button that ends it), turned to
 * the next page every few seconds while the screen is resumed; [dot0] and [dot1] mark the page.
 */
class StockHomeOnBoardingAutoSnapMediator(
    private val recyclerView: RecyclerView,
    private val dot0: CompoundButton,
    private val dot1: CompoundButton,
) {
    companion object {
        /**
         * Milliseconds between page turns; the first turn comes one full interval after resuming.
         */
        private const val SNAP_INTERVAL = 3000L
        /**
         * Page texts in order; dot0 and dot1 stand for pages 0 and 1.
         */
        private val PAGES = listOf(R.string.stock_home_onboard_page_0, R.string.stock_home_onboard_page_1)
    }

    private class PageHolder(val container: LinearLayout) : RecyclerView.ViewHolder(container)

    /** The pages; the last page's button calls [onFinish]. */
    fun createAdapter(onFinish: () -> Unit): RecyclerView.Adapter<*> {
        /**
         * Set here so attachToLifecycle can read the first visible position; with any other layout
         * manager it counts from page 0.
         */
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        return object : RecyclerView.Adapter<PageHolder>() {
            override fun getItemCount(): Int = PAGES.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
                return PageHolder(LinearLayout(parent.context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                })
            }

            override fun onBindViewHolder(holder: PageHolder, position: Int) {
                val context = holder.container.context
                // Holders are reused, so the old views are cleared before this page's text is
                // added.
                holder.container.removeAllViews()
                holder.container.addView(TextView(context).apply { setText(PAGES[position]) })
                if (position == PAGES.lastIndex) {
                    holder.container.addView(Button(context).apply {
                        setText(R.string.stock_home_onboard_action_0)
                        setOnClickListener { onFinish() }
                    })
                }
            }
        }
    }

    /** Turns the pages while [owner] is resumed. */
    fun attachToLifecycle(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // The loop is cancelled when the owner drops below RESUMED and starts again, with a
            // fresh delay, on the next resume.
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    delay(SNAP_INTERVAL)
                    val itemCount = recyclerView.adapter?.itemCount ?: 0
                    // With no adapter or no pages there is nothing to turn, so the loop keeps
                    // waiting.
                    if (itemCount == 0) continue
                    val current = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                    // With two pages, current 1 gives (1 + 1) % 2 = 0, the first page; NO_POSITION
                    // (-1) when nothing is visible also gives 0.
                    val next = (current + 1) % itemCount
                    recyclerView.smoothScrollToPosition(next)
                    // The dots switch to the target page at once, before the smooth scroll has
                    // finished.
                    dot0.isChecked = next == 0
                    dot1.isChecked = next == 1
                }
            }
        }
    }
}
