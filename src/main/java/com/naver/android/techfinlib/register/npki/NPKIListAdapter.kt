/*
 * Feeds a RecyclerView with a list of certificates, followed by an optional footer row, and picks
 * the item or footer layout from the row's position. Clicks on certificate rows, on their delete
 * control and on the footer's three buttons all go to the single itemClickListener with that row's
 * position. The footer's position is therefore certificates.size. If devSettings.isRunning() is
 * true when the footer is created, taps on its trigger count enterCount down, and a two-second
 * coroutine restores the count after the last tap. setDeletable and setFooterVisible rebind every
 * visible row.
 */
package com.naver.android.techfinlib.register.npki

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.naver.android.techfinlib.Controllable
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.dalleria.ksw.RSKSWCertificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NPKIListAdapter(dataList: MutableList<RSKSWCertificate>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(view: View?, index: Int)
        fun onItemDeleteClick(view: View?, index: Int)
    }

    var itemClickListener: ItemClickListener? = null

    private var toast: Toast? = null

    /**
     * Cancelling the previous toast makes rapid taps replace the message instead of queueing a
     * toast for each one.
     */
    fun showToast(context: Context, message: String) {
        toast?.cancel()
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
            show()
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_FOOTER = 2

        //개발자 설정 페이지 진입 위한 카운트
        const val DEV_MODE_ENTER_COUNT = 3
        const val TAG = "NPKIListAdapter"
    }

    /**
     * NPKI 목록
     */
    var certificates: MutableList<RSKSWCertificate> = dataList

    var corpType: FinCorpType = FinCorpType.BANK

    // 인증서 항목에 삭제 상태를 표시할지 여부
    private var deletableMode = false

    // 목록 마지막에 푸터를 표시할지 여부
    private var showFooter = true

    /**
     * 개발자 설정 메뉴 진입을 위한 클릭 카운트
     */
    private var enterCount = DEV_MODE_ENTER_COUNT

    fun setDeletable(deletable: Boolean) {
        deletableMode = deletable
        notifyDataSetChanged()
    }

    fun setFooterVisible(visible: Boolean) {
        showFooter = visible
        notifyDataSetChanged()
    }

    /**
     * An empty list shows no rows at all, footer included. For example, 2 certificates with the
     * footer shown give 3 rows: positions 0 and 1 are items and position 2 is the footer.
     */
    override fun getItemCount(): Int {
        if (certificates.isEmpty()) {
            return 0
        }
        return certificates.size + (if (showFooter) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {

        // Only the position just past the last certificate is the footer, which matches the extra
        // row counted in getItemCount.
        if (position == certificates.size) {
            return VIEW_TYPE_FOOTER
        }
        return VIEW_TYPE_ITEM
    }

    /**
     * 개발자 설정 메뉴 진입
     */
    private val devSettings: Controllable by lazy { FinScrapContext.finGraph.appBridge() }
    private var resetJob: Job? = null
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    /**
     * Each tap cancels the pending reset. Trace: the count starts at 3, so taps show 3, 2 and 1
     * and leave it at 0. A fourth tap within two seconds of the previous one shows the entry
     * message and calls reset(). The count stays 0, so later taps repeat this until the timer
     * restores 3.
     */
    private fun checkDevModeEnter(context: Context) {
        resetJob?.cancel()

        val prevCount = enterCount
        when (prevCount) {
            0 -> {
                showToast(context, "개발자 설정 페이지 진입")

                devSettings.reset()
            }

            else -> {
                enterCount--
                showToast(context, "개발자 설정 페이지 진입 ${prevCount}")
            }
        }

        // The coroutine runs on the Main dispatcher, so enterCount and resetJob are written on the
        // main thread, the same thread the click handlers use.
        resetJob =
            scope.launch {
                resetDevModeEnterCount()
            }
    }

    private suspend fun resetDevModeEnterCount() {
        delay(2000)
        enterCount = DEV_MODE_ENTER_COUNT
        resetJob = null
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {

        if (viewholder is NPKIViewHolder) {
            val holder = viewholder
            // The click lambdas capture this bound position, so the listener receives the index
            // the row had when it was last bound.
            val data: RSKSWCertificate = certificates[position]
            holder.bind2(data, deletableMode)
            // 아이템 클릭 이벤트 처리. 진입점
            holder.itemView.setOnClickListener { v ->
                itemClickListener?.onItemClick(holder.itemView, position)
            }
            holder.setOnDeleteClickListener { v ->
                itemClickListener?.onItemDeleteClick(holder.itemView, position)
            }
            return
        }

        if (viewholder is NpkiItemViewHolder) {

            // All three footer buttons report the same position, so the listener can only tell
            // them apart by the view it is passed.
            viewholder.binding.registerButton.setOnClickListener {
                itemClickListener?.onItemClick(viewholder.binding.registerButton, position)
            }

            viewholder.binding.importButton.setOnClickListener {
                itemClickListener?.onItemClick(viewholder.binding.importButton, position)
            }

            viewholder.binding.guideButton.setOnClickListener {
                itemClickListener?.onItemClick(viewholder.binding.guideButton, position)
            }
        }
    }

    // onCreateViewHolder 메서드에서 아이템 레이아웃을 인플레이트하고 뷰 홀더를 생성합니다.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        if(viewType == VIEW_TYPE_ITEM) {
            val layoutInflater2 = LayoutInflater.from(parent.context)
            val itemView2: View = layoutInflater2.inflate(R.layout.npki_list_item, parent, false)
            return NPKIViewHolder(itemView2)
        }

        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView: View = layoutInflater.inflate(R.layout.npki_list_footer, parent, false)
        val holder = NpkiItemViewHolder(itemView)

        // This check runs only when a footer holder is created, so a later change in isRunning()
        // does not alter a footer that already exists.
        if(devSettings.isRunning()) {
            holder.binding.devModeTrigger.setOnClickListener {
                checkDevModeEnter(holder.itemView.context)
            }
        } else {
            holder.binding.devModeTrigger.setOnClickListener(null)
        }

        return holder
    }
}
