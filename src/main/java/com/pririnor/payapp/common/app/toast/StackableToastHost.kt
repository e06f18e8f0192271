/*
 * Turns the requests and events of an activity-scoped StackableToastViewModel into changes to a
 * stack of toasts shown in a RecyclerView. attach must run first: it stores the activity and list,
 * creates the StackableToast that holds the stack, and starts three collectors tied to the
 * activity's started state. Toast requests become a view and a duration through the two mappers,
 * pass a uniqueId check, and are added. Dismiss events remove by key, by id or all at once. Bottom
 * sheet heights move the list's bottom margin, and height and bottomSheetShown carry the last
 * height over to the next toast.
 */
package com.pririnor.payapp.common.app.toast

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.welritec.common.toast.StackableToast
import com.pririnor.welritec.common.toast.StackableToastViewMaker
import com.pririnor.welritec.common.toast.data.WelriTecStackableToast
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import com.pririnor.welritec.common.toast.data.StackableToastStatus
import com.pririnor.welritec.common.toast.data.StackableToastType
import com.pririnor.welritec.common.toast.data.ToastDismiss
import com.pririnor.welritec.core.extension.repeatWhenStarted
import javax.inject.Inject
import logging.Logger
import res.R

class StackableToastHost @Inject constructor() : DefaultLifecycleObserver {
    /**
     * Last bottom sheet height received, in pixels; applied again as the bottom margin before the
     * next accepted toast.
     */
    private var height = 0
    /**
     * Set by each height emission and cleared after the next accepted toast, so one emission
     * re-applies its stored height at most once.
     */
    private var bottomSheetShown = false
    private lateinit var viewModel: StackableToastViewModel
    private lateinit var stackableToastRecyclerView: RecyclerView
    private lateinit var activity: ComponentActivity
    /**
     * Reading this, or calling clearOverrideMainScreenRequest, before attach throws
     * UninitializedPropertyAccessException, because both rely on lateinit fields set there.
     */
    lateinit var stackableToast: StackableToast

    fun attach(activity: ComponentActivity, recyclerView: RecyclerView) {
        this.activity = activity
        this.stackableToastRecyclerView = recyclerView
        stackableToast = StackableToast(activity, stackableToastRecyclerView)
        bindViewModel(activity)
    }

    private fun bindViewModel(activity: ComponentActivity) {
        // bottomSheet 표시시 하단 간격 떼고 toast, height는 바텀시트 상단(height) 기준으로 Anchor
        val stackableToastViewModel = ViewModelProvider(activity)[StackableToastViewModel::class]
        // The provider is scoped to the activity, so this ViewModel and its flows outlive a
        // configuration change, while the collectors below belong to the current activity and are
        // started again.
        viewModel = stackableToastViewModel
        activity.lifecycle.addObserver(this)

        // 토스트 표시 요청
        activity.repeatWhenStarted {
            // The view is built before the duplicate check, so a request that is then dropped has
            // still inflated a view.
            stackableToastViewModel.toasts.collect { toastContent ->
                Logger.log("Stackable Toast Host: $toastContent")
                val key = toastContent.key
                val stackableToastProperty = toastContent.stackableToastProperty
                val uniqueId = toastContent.uniqueId
                val replaceIfExists = toastContent.replaceIfExists

                val toastView = createToastView(activity, stackableToastProperty)
                val duration = getDuration(stackableToastProperty)
                val toast = WelriTecStackableToast(key, toastView, duration, uniqueId)

                Logger.log("Stackable Toast Update status: ${stackableToast.checkStatus(uniqueId)}")
                // 같은 uniqueId가 있고, 강제 교체 아니면 무시
                if (!replaceIfExists && stackableToast.checkStatus(uniqueId) == StackableToastStatus.EXIST) {
                    // This returns from the lambda for this item only; collection goes on with the
                    // next request. For example, with two requests sharing a uniqueId and
                    // replaceIfExists false, the second is dropped while the first is still in the
                    // stack.
                    return@collect
                }

                // 바텀시트 표시 중이면 저장된 높이로 하단 마진 적용
                if (bottomSheetShown) {
                    // A stored height of 0 here restores the default margin dimension instead of a
                    // zero margin.
                    updateBottomMargin(height)
                    bottomSheetShown = false
                }

                // The ViewModel's scope is passed to addToast, not a scope taken from the
                // activity.
                stackableToast.addToast(viewModel.scope, toast)
            }
        }

        // Dismiss 이벤트
        activity.repeatWhenStarted {
            stackableToastViewModel.dismissEvents.collect { event ->
                when (event) {
                    is ToastDismiss.DismissByKey -> {
                        Logger.log("Stackable Toast dismiss: ${event.key}")
                        // Keys and uniqueIds are separate identifiers on each toast, so these two
                        // branches use different removal calls.
                        stackableToast.removeByKey(event.key)
                    }

                    is ToastDismiss.DismissById -> {
                        Logger.log("Stackable Toast dismissById: ${event.id}")
                        stackableToast.removeByUniqueIdChecked(event.id)
                    }

                    ToastDismiss.DismissAll -> {
                        Logger.log("Stackable Toast all dismiss")
                        stackableToast.clearToasts()
                    }
                }
            }
        }

        // 바텀시트 상태 전달
        activity.repeatWhenStarted {
            stackableToastViewModel.bottomSheetHeight.collect { h ->
                Logger.log("Stackable Toast show with bottomSheet")
                // The margin changes at once; the height is also stored so the next toast request
                // applies it again.
                updateBottomMargin(h)
                height = h
                bottomSheetShown = true
            }
        }
    }

    fun clearOverrideMainScreenRequest() {
        // This fixed id only matches a toast whose request used the same uniqueId; the removal
        // goes through the ViewModel rather than stackableToast.
        viewModel.dismissToastById("override_main_screen_scheme_request_to_expand_unique_id")
    }

    private fun updateBottomMargin(height: Int) {
        // The cast throws ClassCastException unless the RecyclerView's parent gives it
        // MarginLayoutParams. A height of 0 picks the default dimension, so h = 600 gives a 600 px
        // margin and h = 0 gives stackable_toast_bottom_margin.
        val lp = (stackableToastRecyclerView.layoutParams as ViewGroup.MarginLayoutParams)
        // 0이면 기본 하단 마진 사용
        lp.bottomMargin =
            if (height == 0) activity.resources.getDimensionPixelSize(R.dimen.stackable_toast_bottom_margin) else height
        // Assigning the params back makes the view request a new layout; changing lp alone would
        // not.
        stackableToastRecyclerView.layoutParams = lp
    }

    private fun getDuration(property: StackableToastProperty): Long {
        // The when has no else branch, so it must cover every property subtype; a new subtype
        // fails to compile here and in createToastView.
        return when (property) {
            is StackableToastProperty.NoBtnToast -> StackableToastType.NO_BTN_TOAST.duration
            is StackableToastProperty.OneBtnToast -> StackableToastType.ONE_BTN_TOAST.duration
            is StackableToastProperty.NoBtnActionToast -> StackableToastType.NO_BTN_ACTION_TOAST.duration
            is StackableToastProperty.OneBtnActionToast -> StackableToastType.ONE_BTN_ACTION_TOAST.duration
            is StackableToastProperty.FlipFlexRequestToExpandToast -> StackableToastType.FLIP_REQUEST_TO_EXPAND_TOAST.duration
        }
    }

    private fun createToastView(context: Context, property: StackableToastProperty): View {
        // Each branch sets only the fields its type reads, so the flip toast has no message and
        // sets only logo visibility.
        return when (property) {
            is StackableToastProperty.NoBtnToast -> StackableToastViewMaker.Builder(
                context, StackableToastType.NO_BTN_TOAST
            )
                .setMessage(property.message)
                .build()
                .buildView()

            is StackableToastProperty.OneBtnToast -> StackableToastViewMaker.Builder(
                context, StackableToastType.ONE_BTN_TOAST
            )
                .setMessage(property.message)
                .setActionLabel(property.actionLabel)
                .setOnActionClickListener(property.onActionClickListener)
                .build()
                .buildView()

            is StackableToastProperty.NoBtnActionToast -> StackableToastViewMaker.Builder(
                context, StackableToastType.NO_BTN_ACTION_TOAST
            )
                .setMessage(property.message)
                .setCardImageUrl(property.cardImageUrl)
                .setOnActionClickListener(property.onActionClickListener)
                .build()
                .buildView()

            is StackableToastProperty.OneBtnActionToast -> StackableToastViewMaker.Builder(
                context, StackableToastType.ONE_BTN_ACTION_TOAST
            )
                .setMessage(property.message)
                .setActionLabel(property.actionLabel)
                .setOnActionClickListener(property.onActionClickListener)
                .setBannerImageRes(property.overseasBannerImage)
                .build()
                .buildView()

            is StackableToastProperty.FlipFlexRequestToExpandToast -> StackableToastViewMaker.Builder(
                context, StackableToastType.FLIP_REQUEST_TO_EXPAND_TOAST
            )
                .setVisible(property.isLogoVisible)
                .build()
                .buildView()
        }
    }
}
