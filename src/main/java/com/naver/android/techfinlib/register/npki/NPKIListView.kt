package com.naver.android.techfinlib.register.npki

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalleria.ksw.RSKSWCertificate
import com.naver.android.techfinlib.register.FinCorpType

/**
 * The certificate list of a screen: sets up [recyclerView] with an NPKIListAdapter and passes its
 * clicks to [listener]. A list that is not selectable ignores row clicks (its delete buttons and
 * footer buttons still answer).
 */
class NPKIListView internal constructor(
    private val recyclerView: RecyclerView,
    private val listener: NPKIListAdapter.ItemClickListener,
    corpType: FinCorpType,
) {
    private var selectable = true

    val adapter: NPKIListAdapter = NPKIListAdapter(mutableListOf()).also {
        it.corpType = corpType
        it.itemClickListener = object : NPKIListAdapter.ItemClickListener {
            override fun onItemClick(view: View?, index: Int) {
                // Footer buttons are clicks on their own views, never on a certificate row.
                val isCertificateRow = view?.tag is String
                if (selectable || !isCertificateRow) {
                    listener.onItemClick(view, index)
                }
            }

            override fun onItemDeleteClick(view: View?, index: Int) {
                listener.onItemDeleteClick(view, index)
            }
        }
    }

    init {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = adapter
    }

    fun setCertificates(certificates: List<RSKSWCertificate>) {
        adapter.certificates = certificates.toMutableList()
        adapter.notifyDataSetChanged()
    }

    fun setVisibility(visibility: Int) {
        recyclerView.visibility = visibility
    }

    fun setListVisibility(visibility: Int) {
        setVisibility(visibility)
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setDeletable(deletable: Boolean) {
        adapter.setDeletable(deletable)
    }

    /** In edit mode the rows show their delete buttons. */
    fun setEditMode(editMode: Boolean) {
        setDeletable(editMode)
    }
}
