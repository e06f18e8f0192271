package com.pririnor.payapp.feature.pay.ui.helper

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import logging.Logger

/**
 * Entry / Payment / None 이벤트를 기준으로 FeatureNavEvent 의 처리 상태를 관리한다.
 * @property onHandleFeatureNavEvent 유효하다고 판단된 FeatureNavEvent 를 처리한다.
 */
class PayFeatureNavHelper(
    private val onDetermineEffectiveNavEvent: (FeatureNavEvent) -> Boolean,
    private val onHandleFeatureNavEvent: (FeatureNavEvent) -> Unit,
    private val isExecutedOnExternalActivity: (FeatureNavEvent) -> Boolean,
) {
    /**
     * Within this class isInitialized is only read for the debug log.
     */
    var isInitialized: Boolean = false
    private var entryHandled: Boolean = false
    var passedEntry: Boolean = false

    /**
     * Entry | Payment 이벤트면 passedEntry 를 true 로 설정한다.
     * @return None 이벤트인 경우에만 true 반환.
     */
    fun determineForEntryUnset(featureNavEvent: FeatureNavEvent): Boolean {
        // Names other than Entry, Payment and None leave passedEntry unchanged.
        when (featureNavEvent.name) {
            "Entry", "Payment"
                -> {
                passedEntry = true
                return false
            }

            "None" -> {
                return true
            }
        }
        // 그 외 이벤트는 false 반환
        return false
    }

    /**
     * None 이벤트가 들어오면 Entry 관련 상태를 초기화한다.
     */
    fun onNoneEvent(featureNavEvent: FeatureNavEvent) {
        if (featureNavEvent.name == "None") {
            entryHandled = false
            passedEntry = false
        }
    }

    /**
     * None | Entry | Payment 이벤트는 첫 이벤트를 한 번만 처리하고, 그 외 이벤트는 바로 처리한다.
     * @return None | Entry | Payment 이벤트의 첫 이벤트가 외부 Activity 에서 실행되는지 여부.
     */
    fun handleNavEvent(featureNavEvent: FeatureNavEvent): Boolean {
        var keepEntry = false
        val routeName = featureNavEvent.name
        val isEntryEvent =
            routeName == "None" || routeName == "Entry" || routeName == "Payment"
        if (isEntryEvent) {
            // Only the first element of the event's own iterator is used. If that iterator is
            // empty, nothing is handled and false is returned.
            val result = SingleEventIterable(featureNavEvent).toList().firstOrNull()
            result?.let {
                // keepEntry is taken from the first element even when that element is not handled.
                keepEntry = isExecutedOnExternalActivity(it)
            }
            // Once an entry event is handled, later entry and non-entry events are dropped until
            // onNoneEvent or completeNavSpec clears entryHandled.
            if (result != null && onDetermineEffectiveNavEvent(result) && entryHandled.not()) {
                entryHandled = true
                onHandleFeatureNavEvent(result)
            }
        } else {
            if (onDetermineEffectiveNavEvent(featureNavEvent) && entryHandled.not())
                onHandleFeatureNavEvent(featureNavEvent)
        }
        Logger.debug(
            "[featureNavEvent] " +
                    "isEntryOrNone: $isEntryEvent, " +
                    "hasEntry: $entryHandled, " +
                    "isInit: $isInitialized " +
                    "$featureNavEvent."
        )
        return keepEntry
    }

    fun completeNavSpec(
        featureNavigator: FeatureNavigator,
        isExecutedOnExternalActivity: Boolean,
    ) {
        // 외부 Activity 에서 실행되었거나 Entry 를 지난 경우에는 상태를 유지한다.
        if (isExecutedOnExternalActivity.not() && passedEntry.not())
            entryHandled = false
        featureNavigator.consumeEvent()
        Logger.debug("handleNavSpec is complete. isExecutedOnExternalActivity: $isExecutedOnExternalActivity")
    }

    private class SingleEventIterable(
        private val event: FeatureNavEvent,
    ) : Iterable<FeatureNavEvent> {
        override fun iterator() = event.let(FeatureNavEvent::iterator)
    }
}
