/*
 * A callback contract for back, position-based selection, refresh and close, where implementers
 * must override all four.
 */
package ui.listener

interface ItemActionListener {
    fun onBack()
    fun onItemSelected(position: Int)
    fun onRefresh()
    fun onClose()
}
