/*
 * Shows stacked toasts in an activity's RecyclerView, driven by a view model. bind obtains
 * MpmStackableToastViewModel through the activity's ViewModelProvider and wraps the RecyclerView
 * in a StackableToast. It then starts two collectors: one turns each toast request into a view and
 * a duration and adds it to the stack, and the other removes toasts by key, by id, or all at once.
 * Every field is lateinit and is set only in bind, so bind must run before any of them is read.
 */
package com.pririnor.welritec.payments.mpm.toast

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.welritec.common.toast.StackableToast
import com.pririnor.welritec.common.toast.StackableToastViewMaker
import com.pririnor.welritec.common.toast.data.WelriTecStackableToast
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import com.pririnor.welritec.common.toast.data.StackableToastStatus
import com.pririnor.welritec.common.toast.data.StackableToastType
import com.pririnor.welritec.common.toast.data.ToastDismiss
import com.pririnor.welritec.core.extension.repeatWhenStarted
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory
import javax.inject.Inject
import logging.Logger

/**
 * 스택형 토스트 전용 Host.
 */
class MpmStackableToastHost @Inject constructor(
    private val viewModelFactory: ViewModelFactory
) : LifecycleObserver {

    private lateinit var activity: ComponentActivity
    private lateinit var viewModel: MpmStackableToastViewModel
    private lateinit var stackableToastRecyclerView: RecyclerView
    private lateinit var stackableToast: StackableToast

    fun bind(activity: ComponentActivity, recyclerView: RecyclerView) {
        // The ViewModelProvider is scoped to the activity, so later binds to the same activity
        // instance receive the same view model and its streams.
        val mpmStackableToastViewModel = ViewModelProvider(activity, viewModelFactory)[MpmStackableToastViewModel::class.java]
        this.activity = activity
        this.viewModel = mpmStackableToastViewModel
        this.stackableToastRecyclerView = recyclerView
        this.stackableToast = StackableToast(activity, stackableToastRecyclerView)

        activity.lifecycle.addObserver(this)

        activity.repeatWhenStarted {
            mpmStackableToastViewModel.stackableToasts.collect {
                val toastViewKey = it.key
                val view = createView(activity, it.stackableToastProperty)
                val duration = getDuration(it.stackableToastProperty)
                val uniqueId = it.uniqueId
                val replace = it.replaceIfExists
                val welriTecStackableToast = WelriTecStackableToast(toastViewKey, view, duration, uniqueId)

                // The status is logged before the add, so it shows whether a toast with this
                // uniqueId was already on the stack.
                Logger.d("[MPM] MpmStackable Toast Update status: ${stackableToast.checkStatus(uniqueId)}")

                // 교체 불가이고 이미 노출 중인 토스트면 추가하지 않음
                if (replace.not() && stackableToast.checkStatus(uniqueId) == StackableToastStatus.EXIST) {
                    // This return only skips the current emission, and collection continues with
                    // the next one.
                    return@collect
                }

                // When replaceIfExists is true, the toast is passed on even if its uniqueId
                // already exists, and addToast decides how the duplicate is handled.
                stackableToast.addToast(viewModel.scope, welriTecStackableToast)
            }
        }

        activity.repeatWhenStarted {
            mpmStackableToastViewModel.toastEvents.collect {
                Logger.d("[MPM] MpmStackable Toast dismiss: $it")
                when (it) {
                    is ToastDismiss.DismissByKey -> {
                        stackableToast.removeByKey(it.key)
                    }

                    is ToastDismiss.DismissById -> {
                        // A dismiss by id targets the uniqueId given in the toast request, while a
                        // dismiss by key targets the toastViewKey.
                        stackableToast.removeByUniqueIdChecked(it.id)
                    }

                    ToastDismiss.DismissAll -> {
                        stackableToast.clearToasts()
                    }
                }
            }
        }
    }

    /**
     * For example, a OneBtnToast property yields ONE_BTN_TOAST.duration, and any other subtype
     * yields 0L.
     */
    private fun getDuration(property: StackableToastProperty) = when (property) {
        is StackableToastProperty.NoBtnToast -> StackableToastType.NO_BTN_TOAST.duration
        is StackableToastProperty.OneBtnToast -> StackableToastType.ONE_BTN_TOAST.duration
        else -> 0L
    }

    /**
     * The branches match getDuration, so a property with an unknown subtype gets an empty View and
     * a duration of 0L.
     */
    private fun createView(context: Context, property: StackableToastProperty): View {
        return when (property) {
            is StackableToastProperty.NoBtnToast -> {
                StackableToastViewMaker.Builder(context, StackableToastType.NO_BTN_TOAST)
                    .setMessage(property.message)
                    .build().buildView()
            }

            is StackableToastProperty.OneBtnToast -> {
                // Only this type wires an action label and a click listener onto the view.
                StackableToastViewMaker.Builder(context, StackableToastType.ONE_BTN_TOAST)
                    .setMessage(property.message).setActionLabel(property.actionLabel)
                    .setOnActionClickListener(property.onActionClickListener)
                    .build().buildView()
            }

            else -> View(context)
        }
    }
}
