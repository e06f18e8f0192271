/*
 * A base bottom sheet dialog fragment: subclasses choose a WelriTecBottomSheetType and flags, and
 * onCreateDialog applies that type's state, dragging, peek height, offset and callback to the
 * sheet's behavior. For the two full expanded types, onAttach takes the parent fragment as a
 * ConfirmDialogListener, which is told when the dialog is created and again on dismiss. On show,
 * onShownCallback runs first, then the type's onShowListener is posted to the sheet view's queue.
 */
package com.pririnor.welritec.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging.Logger
import welritec.build.AppResources
import ui.dialog.ConfirmDialogListener

abstract class BaseWelriTecBottomSheetDialogFragment : BottomSheetDialogFragment() {
    open val bottomSheetType: WelriTecBottomSheetType = WelriTecBottomSheetType.Default
    open val dimBackground: Boolean = true
    open val canceledOnTouchOutside: Boolean = true
    open val isDismissOnSwipe: Boolean = true

    open var onShownCallback: (() -> Unit)? = null
    private var confirmListener: ConfirmDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // For other types, or a parent that is no ConfirmDialogListener, confirmListener stays
        // null and both listener calls are skipped.
        val useConfirmListener = bottomSheetType is WelriTecBottomSheetType.DismissibleExpandedFull
                || bottomSheetType is WelriTecBottomSheetType.NonDismissibleExpandedFull
        if (useConfirmListener) {
            confirmListener = parentFragment as? ConfirmDialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.pririnor.payapp.R.style.bottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the dialog isn't a BottomSheetDialog, all behavior setup is skipped, but the
        // outside-touch and dim settings below still apply.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            confirmListener?.onDialogCreated()
            behavior.setState(bottomSheetType.state)
            behavior.setDraggable(bottomSheetType.isDraggable)
            // Hideable is only ever forced off; otherwise the behavior keeps its own setting.
            if (!isDismissOnSwipe) behavior.setHideable(false)
            behavior.setFitToContents(bottomSheetType.isFitToContents)
            behavior.setSkipCollapsed(bottomSheetType.skipCollapsed)
            bottomSheetType.peekHeightProvider?.let { peekHeightProvider ->
                behavior.setPeekHeight(peekHeightProvider(requireContext()))
            }
            bottomSheetType.expandedOffsetProvider?.let { expandedOffsetProvider ->
                behavior.setExpandedOffset(expandedOffsetProvider(requireContext()))
            }
            dialog.setOnShowListener { di -> onShowDialog(this, behavior, dialog, di) }
            // A null callback adds nothing; the dismiss action uses dismissAllowingStateLoss so it
            // can run after state is saved.
            bottomSheetType.createBehaviorCallback(behavior) {
                dismissAllowingStateLoss()
            }?.let { behavior.addBottomSheetCallback(it) }
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (!dimBackground) {
            dialog.window?.setDimAmount(0f)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss, not only confirming ones.
        confirmListener?.onConfirm()
    }

    /**
     * Does nothing until the dialog exists as a BottomSheetDialog.
     */
    fun disableDragging(){
        val dialog = dialog as? BottomSheetDialog
        val behavior = dialog?.behavior
        behavior?.setDraggable(false)
    }

    private fun onShowDialog(
        fragment: BaseWelriTecBottomSheetDialogFragment,
        behavior: BottomSheetBehavior<FrameLayout>,
        dialog: Dialog,
        di: DialogInterface?
    ) {
        fragment.onShownCallback?.invoke()
        // A failed cast or lookup is logged, not thrown; errors inside the posted block are not
        // caught here.
        runCatching {
            val layout =
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            layout?.post {
                invokeOnShowListener(fragment, dialog, layout)
            }
        }.onFailure { error ->
            Logger.log("Failed to resize WelriTecPaymentsBottomSheetType.${fragment.bottomSheetType}: $error")
        }
    }

    private fun invokeOnShowListener(
        fragment: BaseWelriTecBottomSheetDialogFragment,
        dialog: BottomSheetDialog,
        bottomSheet: FrameLayout
    ) {
        fragment.bottomSheetType.onShowListener?.invoke(dialog, bottomSheet)
    }
}
