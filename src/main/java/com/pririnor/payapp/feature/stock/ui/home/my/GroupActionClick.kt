/*
 * Binds a fixed group id to a callback so it can be fired with no arguments.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

class GroupActionClick(
    private val onActionClicked: (Int) -> Unit,
    private val groupId: Int
) :
    () -> Unit {
    override fun invoke() {
        onActionClicked.invoke(groupId)
    }
}
