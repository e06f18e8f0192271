/*
 * Turns a list of telecom id and view pairs into a single-choice row. Clicking a view only reports
 * its id through onCorpSelected. The caller must then call selectCorp or updateSelection to move
 * the highlight.
 */
package com.naver.android.techfinlib.register

import android.widget.TextView

class TelecomSelector(
        val telecomIdViewPairs: List<Pair<String, TextView>>,
        defaultIndex: Int = 0
) {

    var onCorpSelected: ((String) -> Unit)? = null

    init {
        updateSelection(defaultIndex)
        telecomIdViewPairs.forEach { (corpId, view) ->
            view.setOnClickListener {
                notifySelected(corpId)
            }
        }
    }

    private fun notifySelected(corpId: String) {
        onCorpSelected?.invoke(corpId)
    }

    fun updateSelection(selectedIndex: Int) {
        // The selected view and its direct neighbours are activated, so index 2 activates 1, 2 and
        // 3. An out-of-range index selects nothing.
        val activatedIndexRange = listOf(selectedIndex - 1, selectedIndex, selectedIndex + 1)
        telecomIdViewPairs.forEachIndexed { index, (_, view) ->
            view.isSelected = selectedIndex == index
            view.isActivated = activatedIndexRange.contains(index)
        }
    }

    fun selectCorp(corpId: String) {
        val keys = telecomIdViewPairs.map { it.first }
        val index = keys.indexOf(corpId)
        // indexOf returns -1 for an unknown id, and this range check ignores it.
        if (index in 0 until telecomIdViewPairs.size) {
            updateSelection(index)
        }
    }
}
