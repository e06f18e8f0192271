package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * A row of the simple-login modal's list: the simple-login row layout (item_simple_login) under the
 * names its holder (ui.SimpleLoginIdViewHolder) reads.
 */
class CouponNewHomeViewModelHolder(row: ItemSimpleLoginBinding) : ViewBinding {
    private val rootView = row.root
    val idText = row.idText
    val container = row.itemLayout
    val loggedInMark = row.currentLoginIndicator
    val delete = row.deleteIcon
    val menu = row.moreIcon
    val clickArea = row.buttonLayout

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CouponNewHomeViewModelHolder(ItemSimpleLoginBinding.inflate(inflater, parent, attachToParent))
    }
}
