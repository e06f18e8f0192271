/*
 * Holds one notice footer row. create inflates its layout, and bind passes one text element,
 * together with this row's default color, to SystemNoticeTextElementRenderer, which styles the
 * row's text view.
 */
package com.pririnor.payapp.notice

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.appconfig.SystemNoticeTextElement
import databinding.NoticeFooterItemBinding

class NoticeFooterViewHolder(
    private val binding: NoticeFooterItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): NoticeFooterViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding =
                NoticeFooterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return NoticeFooterViewHolder(binding)
        }
    }

    /**
     * Default color the renderer uses when the element has no font color or one that cannot be
     * parsed. It is parsed once per holder, not on every bind.
     */
    @ColorInt
    private val textColor = Color.parseColor("#767678")

    fun bind(footerItem: SystemNoticeTextElement) {
        SystemNoticeTextElementRenderer.render(
            view = binding.noticeFooterTextView,
            textElement = footerItem,
            defaultTextColor = textColor,
        )
    }
}
