/*
 * Adapts a PayPopupContainerView to Dismissible by detaching it from its parent.
 */
package app.tooltip

class ContainerViewHandle(val payPopupContainerView: PayPopupContainerView) : Dismissible {
    override fun dismiss() = payPopupContainerView.removeFromParent()
}
