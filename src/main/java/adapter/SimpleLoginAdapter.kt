/*
 * Binds each entry of idList to a row built from the inflated layout. The holder draws the id and
 * wires its menu to callback, and the adapter adds the row tap that reports the id to
 * loginActionListener. The list is only read by position here, so its size is the row count.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nid.SimpleLoginId
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import databinding.CouponNewHomeViewModelHolder
import ui.SimpleLoginIdViewHolder

/**
 * The simple-login modal's list of ids: a tap on a row picks its id (loginActionListener); the
 * row's menu and delete go to callback.
 */
internal class SimpleLoginAdapter(
    private val idList: List<Any>,
    private val loginActionListener: SimpleLoginListener,
    private val callback: NidSimpleMenuPopupWindow.Callback,
) : RecyclerView.Adapter<SimpleLoginIdViewHolder>() {

    interface SimpleLoginListener {
        fun onItemClick(simpleLoginId: SimpleLoginId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleLoginIdViewHolder =
        SimpleLoginIdViewHolder(CouponNewHomeViewModelHolder.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SimpleLoginIdViewHolder, position: Int) {
        // Every entry must be a SimpleLoginId; any other element makes this cast throw when its
        // row binds.
        val item = idList[position] as SimpleLoginId
        holder.bind(item, callback)
        holder.binding.container.setOnClickListener { loginActionListener.onItemClick(item) }
    }

    override fun getItemCount(): Int = idList.size
}
