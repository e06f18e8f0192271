/*
 * Shows a paged notification list made of header rows and message rows, and keeps deletion and
 * selection state in step with a shared NotiListEditor. Deletion is soft:
 * notifyItemRemovedByMessageId flags matching messages as deleted and reports each removal to
 * RecyclerView, and item binding then maps positions through getUnreadItem, which skips flagged
 * messages, so bound rows line up with the shrunk row count. Selection lives in the editor's
 * selectedIds. The adapter's own selection changes each end in refreshSelectionState, which
 * publishes hasSelection and, in edit mode, recomputes the select-all mode and asks the host to
 * redraw the header.
 */
package app.noti.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Analytics
import logging.Logger
import app.noti.databinding.ItemNotiBinding
import app.noti.databinding.ItemNotiHeaderBinding
import app.ui.cutout.Emptiable
import com.naver.android.techfinlib.loadUrl
import com.pririnor.payapp.common.extension.withLtrMark
import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize
import com.pririnor.payapp.core.util.DateUtil
import com.pririnor.payapp.feature.noti.NotiItem
import com.pririnor.payapp.feature.noti.NotiItem.Data
import com.pririnor.payapp.feature.noti.NotiItem.Header
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessage
import com.pririnor.payapp.feature.noti.rv.SelectAllMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The callbacks let the host react to taps on the header's delete-mode button, on a message row,
 * and on a message's first button, and let it redraw the header when the select-all mode changes.
 */
class NotiListAdapter(
    private val notiListEditor: NotiListEditor,
    private val onDeleteModeClicked: () -> Unit,
    private val onItemClicked: (NotiMessage) -> Unit,
    private val onItemButtonClicked: (NotiMessage) -> Unit,
    private val onRequestHeaderUpdate: () -> Unit
) : PagingDataAdapter<NotiItem, RecyclerView.ViewHolder>(DIFF_CALLBACK), Emptiable {
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1

        /**
         * MILLIS_PER_DAY comes to 86,400,000, which still fits in an Int.
         */
        const val MILLIS_PER_MINUTE = 60 * 1000
        const val MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE
        const val MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR

        fun create(
            notiListEditor: NotiListEditor,
            onDeleteModeClicked: () -> Unit,
            onItemClicked: (NotiMessage) -> Unit,
            onItemButtonClicked: (NotiMessage) -> Unit,
            onRequestHeaderUpdate: () -> Unit
        ) = NotiListAdapter(
            notiListEditor, onDeleteModeClicked, onItemClicked, onItemButtonClicked, onRequestHeaderUpdate
        )

        /**
         * For message rows, identity is messageId plus the deleted flag, so a message whose
         * isDeleted value differs between old and new lists counts as a different item. Header
         * rows and other items fall back to equality.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotiItem>() {
            override fun areItemsTheSame(oldItem: NotiItem, newItem: NotiItem): Boolean {
                return when {
                    oldItem is Data && newItem is Data -> oldItem.value.messageId == newItem.value.messageId &&
                        oldItem.value.isDeleted == newItem.value.isDeleted
                    else -> oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: NotiItem, newItem: NotiItem) = oldItem == newItem
        }

        /**
         * A binding inflated without a parent has no layout params, so rows get explicit
         * full-width, wrap-content params here.
         */
        private fun setFullWidthLayoutParams(view: View) {
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Formats are built lazily, only when a time label first needs one, and use the default locale
     * and time zone.
     */
    private val yearDateFormat by lazy { SimpleDateFormat("yyyy년도 M월 d일") }
    private val monthDayFormat by lazy { SimpleDateFormat("M월 d일") }
    /**
     * True while the editor holds at least one selected id. It is written only by
     * refreshSelectionState.
     */
    private val selectedState = MutableStateFlow(false)
    val hasSelection: StateFlow<Boolean> = selectedState.asStateFlow()
    fun notifyHeaderUpdateRequested() {
        Logger.debug("[Push] notifyHeaderItemChanged clicked")
        onRequestHeaderUpdate()
    }

    fun notifyAllItemsChanged() {
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Positions sent to RecyclerView must leave out rows it has already been told were removed.
     * Example: messages at positions 2 and 4 match and none were deleted before. Position 2 is
     * reported, then position 4 is reported as 3, because the earlier removal shifted it. Messages
     * flagged in earlier calls raise the offset the same way. Header rows are never removed, so
     * they add no offset.
     */
    fun notifyItemRemovedByMessageId(messageIds: List<String>) {
        var deleteCount = 0
        for (i in 0 until itemCount) {
            val dataItem = getItem(i) as? Data ?: continue

            if (dataItem.value.isDeleted) {
                deleteCount++
                continue // 이미 Remove 되었을 수 있음으로 Pass
            }

            if (messageIds.contains(dataItem.value.messageId)) {
                Logger.debug("[Push] notifyItemRemovedByMessageId: found($i / ${(i - deleteCount)} / ${dataItem.value.messageId})")
                // 두개 이상의 항목을 동시에 삭제 하는 경우 Index값을 삭제된 갯수 만큼 빼 줘야 한다.
                dataItem.value.isDeleted = true
                notifyItemRemoved(i - deleteCount)
                deleteCount++
            }
        }
    }

    /**
     * Outside edit mode this does nothing. If any live message is still unselected, the mode
     * becomes Select. Otherwise, including when the list has no live messages, it becomes
     * Unselect.
     */
    fun updateSelectAll() {
        if (notiListEditor.isEditMode()) {
            notiListEditor.setSelectAllMode(
                when {
                    hasUnselectedUnreadItem() -> SelectAllMode.Select
                    else -> SelectAllMode.Unselect
                }
            )
            notifyHeaderUpdateRequested()
        }
    }

    /**
     * Checks only non-deleted message rows and returns at the first id missing from selectedIds.
     * Headers are ignored.
     */
    fun hasUnselectedUnreadItem(): Boolean {
        for (i in 0 until itemCount) {
            val item = (getItem(i) as? Data)?.value ?: continue

            if (item.isDeleted) {
                continue
            }

            if (!notiListEditor.selectedIds().contains(item.messageId)) {
                return true
            }
        }

        return false
    }

    /**
     * Adds the id of every message not flagged deleted. Then it refreshes, so hasSelection and the
     * select-all mode follow.
     */
    fun selectAllUnread() {
        (0 until itemCount).map { getItem(it) }.filterIsInstance<Data>().filter { it.value.isDeleted.not() }.forEach {
            notiListEditor.selectedIds().add(it.value.messageId)
        }
        refreshSelectionState()
    }

    /**
     * The flow is updated first, so hasSelection is current before the header update is requested.
     */
    private fun refreshSelectionState() {
        selectedState.value = notiListEditor.selectedIds().isNotEmpty()
        updateSelectAll()
    }

    fun clearSelection() {
        notiListEditor.selectedIds().clear()
        refreshSelectionState()
    }

    // Maps an adapter position to an item while skipping items already marked deleted
    private fun getUnreadItem(position: Int): NotiItem? {
        // Returns the entry at index position in the list with deleted messages removed; headers
        // are kept. Example: [Header, A(deleted), B] at position 1 gives B. A position past the
        // end gives null. Each call rebuilds that list, so binding costs time in proportion to the
        // item count.
        var listPosition = position

        val unreadList = (0 until itemCount).map { getItem(it) }.filter { !(it is Data && it.value.isDeleted) }
        for (item in unreadList) {
            if (listPosition == 0) {
                return item
            }

            listPosition--
        }
        return null
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position) is Header) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

    /**
     * Header rows and deleted messages don't count, so a list holding only a header reports empty.
     */
    override val isEmpty: Boolean get() {
        return (0 until itemCount).firstOrNull {
            val data = getItem(it) as? Data
            data != null && !data.value.isDeleted
        } == null
    }

    /**
     * Message rows go through getUnreadItem, so the raw adapter position is shifted past
     * soft-deleted items. Header rows take no item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotiHeaderViewHolder -> holder.bind()
            is NotiItemViewHolder -> holder.bind(getUnreadItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> createHeaderViewHolder(parent.context)
        else -> createItemViewHolder(parent.context)
    }

    private fun createHeaderViewHolder(context: Context): NotiHeaderViewHolder {
        val binding = ItemNotiHeaderBinding.inflate(LayoutInflater.from(context))
        setFullWidthLayoutParams(binding.root)

        return NotiHeaderViewHolder(binding)
    }

    private fun createItemViewHolder(context: Context): NotiItemViewHolder {
        val binding = ItemNotiBinding.inflate(LayoutInflater.from(context))
        setFullWidthLayoutParams(binding.root)

        return NotiItemViewHolder(binding)
    }

    inner class NotiHeaderViewHolder(private val binding: ItemNotiHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.deleteModeButton.apply {
                setOnClickListener {
                    onDeleteModeClicked()
                }
            }
        }
    }

    inner class NotiItemViewHolder(private val binding: ItemNotiBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * If the item is null or is not a message, nothing is bound and null is returned, so the
         * views keep whatever they showed before.
         */
        fun bind(item: NotiItem?): Unit? = (item as? Data)?.run {
            val messageId = value.messageId
            val messageValue = value.message

            with(binding) {
                // Outside edit mode, unread rows are drawn selected. In edit mode, no row is
                // highlighted.
                itemLayout.isSelected = !notiListEditor.isEditMode() && !value.read
                logoImageView.loadUrl(messageValue.profileUrl)
                titleTextView.text = messageValue.nPushInfo.title.withLtrMark()
                timeTextView.text = formatTime(value.createTime)
                contentTextView.text = messageValue.content.mobile.withLtrMark()
                checkBox.visibility = if (notiListEditor.isEditMode()) View.VISIBLE else View.GONE

                // Only the first button is shown. Its label gets a trailing " >", and a tap
                // toggles the checkbox in edit mode.
                messageValue.buttons.firstOrNull()?.let {
                    buttonTextView.visibility = View.VISIBLE
                    buttonTextView.text = "${it.label} >"
                    buttonTextView.setOnClickListener {
                        Logger.debug("[Push] Item link clicked.($messageId)")
                        if (notiListEditor.isEditMode()) {
                            toggleCheckBox(checkBox, messageId)
                        } else {
                            onItemButtonClicked(value)
                        }
                    }
                } ?: run {
                    buttonTextView.visibility = View.GONE
                }

                // Checkbox state is synced only in edit mode, where the checkbox is visible.
                if (notiListEditor.isEditMode()) {
                    checkBox.isSelected = notiListEditor.selectedIds().contains(messageId)
                }

                itemLayout.setOnClickListener {
                    Logger.debug("[Push] Item clicked.($messageId)")
                    if (notiListEditor.isEditMode()) {
                        toggleCheckBox(checkBox, messageId)
                    } else {
                        onItemClicked(value)
                    }
                }
            }
        }

        /**
         * Compares calendar years in the default time zone, so a message from late last year falls
         * to the full-date format.
         */
        private fun isThisYear(timeToCheck: Long): Boolean {
            val nowCalendar = Calendar.getInstance().apply { time = Date(System.currentTimeMillis()) }
            val timeToCheckCalendar = Calendar.getInstance().apply { time = Date(timeToCheck) }

            return (nowCalendar.get(Calendar.YEAR) == timeToCheckCalendar.get(Calendar.YEAR))
        }

        /**
         * Within the current year, the label depends on the day count from DateUtil.daysSince.
         * Example: day count 0 and 90 minutes elapsed gives 5,400,000 ms. That is at least
         * MILLIS_PER_HOUR, and 5,400,000 / 3,600,000 = 1.5, which truncates to an hours label of
         * 1. A day count of 1 gets the fixed yesterday label. Earlier dates get month and day, and
         * other years get the full date.
         */
        private fun formatTime(time: Long): String {
            return if (isThisYear(time)) {
                val daysElapsed = DateUtil.daysSince(time)

                when (daysElapsed) {
                    0 -> {
                        val elapsedMillis = System.currentTimeMillis() - time

                        if (elapsedMillis < MILLIS_PER_MINUTE) { // 1분 미만
                            "방금 전"
                        } else if (elapsedMillis < MILLIS_PER_HOUR) { // 1시간 미만
                            "${(elapsedMillis / MILLIS_PER_MINUTE.toFloat()).toInt()}분 전"
                        } else if (elapsedMillis < MILLIS_PER_DAY) { // 1시간 이상 1일 미만
                            "${(elapsedMillis / MILLIS_PER_HOUR.toFloat()).toInt()}시간 전"
                        } else {
                            // Reached when the day count is 0 but a full day or more has elapsed.
                            monthDayFormat.format(Date(time))
                        }
                    }

                    1 -> "어제"

                    else -> monthDayFormat.format(Date(time))
                }
            } else {
                yearDateFormat.format(Date(time))
            }
        }

        /**
         * The new state comes from the id's membership in selectedIds, not from the view. This
         * keeps the view and the editor in step even if a recycled checkbox showed a stale state.
         */
        private fun toggleCheckBox(checkBox: ImageButtonFixedIconSize, messageId: String) {
            Logger.debug("[Push] CheckBox clicked.($messageId)")
            checkBox.isSelected = !notiListEditor.selectedIds().contains(messageId)

            if (checkBox.isSelected) {
                notiListEditor.selectedIds().add(messageId)
            } else {
                notiListEditor.selectedIds().remove(messageId)
            }

            // Refreshing before the analytics event means hasSelection and the header reflect the
            // toggle immediately.
            refreshSelectionState()
            Analytics.sendSimpleNClickEvent("Mpayapp.common/alarm.selectmanagelist")
        }
    }
}
