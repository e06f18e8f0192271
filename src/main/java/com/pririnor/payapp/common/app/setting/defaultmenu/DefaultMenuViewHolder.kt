/*
 * Binds a description row by setting the message text from its string resource id. The layout is
 * inflated without attaching to the parent because RecyclerView attaches item views itself.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.MessageViewBinding

class DefaultMenuViewHolder(
    val binding: MessageViewBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindDescItem(descItem: MenuSettingItem.DescItem) {
        binding.messageView.setText(descItem.messageResId)
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): DefaultMenuViewHolder {
            val binding = MessageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DefaultMenuViewHolder(binding)
        }
    }
}
