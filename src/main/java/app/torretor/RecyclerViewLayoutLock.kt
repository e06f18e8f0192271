/*
 * Wraps RecyclerView.suppressLayout so callers can pause layout passes with suppressLayout and
 * restart them with resumeLayout on the given view.
 */
package app.torretor

import androidx.recyclerview.widget.RecyclerView

/**
 * [androidx.recyclerview.widget.RecyclerView.suppressLayout] を使って
 * [androidx.recyclerview.widget.RecyclerView] のレイアウトを抑制・再開するクラスです。
 */
internal class RecyclerViewLayoutLock(
    private val recyclerView: RecyclerView,
) {
    fun suppressLayout() {
        recyclerView.suppressLayout(true)
    }

    fun resumeLayout() {
        recyclerView.suppressLayout(false)
    }
}
