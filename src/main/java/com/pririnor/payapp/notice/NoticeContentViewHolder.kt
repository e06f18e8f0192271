/*
 * Holds one notice content row. create inflates its layout, and bind passes one text element,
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
import databinding.NoticeContentItemBinding

class NoticeContentViewHolder(
    private val binding: NoticeContentItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): NoticeContentViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding =
                NoticeContentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return NoticeContentViewHolder(binding)
        }
    }

    /**
     * Default color the renderer uses when the element has no font color or one that cannot be
     * parsed. It is parsed once per holder, not on every bind.
     */
    @ColorInt
    private val textColor = Color.parseColor("#404048")

    fun bind(contentItem: SystemNoticeTextElement) {
        SystemNoticeTextElementRenderer.render(
            view = binding.noticeContentTextView,
            textElement = contentItem,
            defaultTextColor = textColor,
        )
    }
}
