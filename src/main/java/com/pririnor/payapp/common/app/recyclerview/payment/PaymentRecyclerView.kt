/*
 * A payment list that, while setCanScroll has locked scrolling, turns an upward drag past the
 * touch slop into a lock gesture instead of a scroll. ACTION_DOWN records the start Y. A
 * qualifying ACTION_MOVE publishes MoveLockEngaged on viewModelScope and runs the registered
 * listener, and the next ACTION_UP or ACTION_CANCEL publishes MoveLockReleased. attachViewModel
 * must be called before such a gesture can happen, because viewModelScope is lateinit.
 */
package com.pririnor.payapp.common.app.recyclerview.payment

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import app.event.PaymentEvent
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import recycler.BasePaymentRecyclerView

@dagger.hilt.android.AndroidEntryPoint
class PaymentRecyclerView(context: Context, attrs: AttributeSet) :
    BasePaymentRecyclerView(context, attrs) {

    @javax.inject.Inject
    lateinit var paymentEventBus: PaymentEventBus

    lateinit var viewModelScope: CoroutineScope

    private var touchDownY = 0f

    private var canScroll: Boolean = true

    private var onScrollDisabledActionUp: () -> Unit = ::noOp

    /**
     * Stays true from the locked upward drag until ACTION_UP or ACTION_CANCEL, so each gesture engages and releases
     * once.
     */
    private var actionSent = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (actionSent) {
                    actionSent = false
                    paymentEventBus.produceEvent(viewModelScope, PaymentEvent.MoveLockReleased)
                    // The lifting event is not passed to super, so neither the list nor its
                    // children receive it.
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The value is positive for an upward drag. For example, a touch that goes down at
                // y=500 and moves to y=420 gives dy=80, which engages the lock if the scaled touch
                // slop is below 80.
                val dy = touchDownY - ev.y
                if (!canScroll && !actionSent && dy > ViewConfiguration.get(context).scaledTouchSlop) {
                    actionSent = true
                    paymentEventBus.produceEvent(viewModelScope, PaymentEvent.MoveLockEngaged)
                    // The listener runs at the moment the lock engages, during the move.
                    onScrollDisabledActionUp()
                    return false
                }
            }
            else -> {}
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun noOp() {

    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        Logger.log("onInterceptTouchEvent: $canScroll, e: ${e.actionMasked}")
        // While locked, the list never takes the gesture from its children.
        if (!canScroll) return false // @see. PaymentRecyclerView.dispatchTouchEvent

        return super.onInterceptTouchEvent(e)
    }

    fun attachViewModel(viewModel: ViewModel) {
        viewModelScope = viewModel.viewModelScope
    }

    /**
     * Updates canScroll and the layout manager's flag together. With any other layout manager
     * type, only canScroll changes.
     */
    fun setCanScroll(value: Boolean) {
        Logger.log("canScroll: $value")
        canScroll = value
        (layoutManager as? PaymentLinearLayoutManager)?.run {
            scrollEnabled = value
        }
    }

    /**
     * 스크롤이 비활성화 되어 있는 경우,
     * ActionUp 이 발생할 때의 이벤트 리스너
     */
    fun setOnScrollDisabledActionUpListener(
        listener: () -> Unit
    ) {
        onScrollDisabledActionUp = listener
    }
}
