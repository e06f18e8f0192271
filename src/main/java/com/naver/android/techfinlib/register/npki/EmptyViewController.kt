/*
 * Lazily inflates a ViewStub the first time the empty state is shown and sends clicks on its link,
 * sub-link and button views to one listener. Later calls reuse the inflated view and only change
 * its visibility, until clearView drops the reference.
 */
package com.naver.android.techfinlib.register.npki

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.naver.android.techfinlib.R

class EmptyViewController constructor(private val viewStub: ViewStub, val listener: EmptyViewListener) {

    interface EmptyViewListener {

        /**
         * Receives whichever of the three wired views was clicked, so implementers can tell them
         * apart by id.
         */
        fun onClickEmptyView(view: View)
    }

    private var emptyView: View? = null

    fun showEmptyView(visibility: Int) {
        if (emptyView == null) {
            // ViewStub.inflate replaces the stub in its parent, so the inflated root is kept in
            // emptyView and inflation runs only while that field is null.
            viewStub.inflate().apply {
                emptyView = this
                (this as? ViewGroup)?.findViewById<TextView>(R.id.emptyViewLink)?.run {
                    setOnClickListener {
                        listener.onClickEmptyView(it)
                    }
                }

                (emptyView as? ViewGroup)?.findViewById<TextView>(R.id.emptyViewSubLink)?.run {
                    setOnClickListener {
                        listener.onClickEmptyView(it)
                    }
                }

                (emptyView as? ViewGroup)?.findViewById<TextView>(R.id.emptyViewButton)?.run {
                    setOnClickListener {
                        listener.onClickEmptyView(it)
                    }
                }
            }
        }
        if (emptyView != null) {
            emptyView?.visibility = visibility
        }
    }

    fun clearView() {
        emptyView = null
    }
}
