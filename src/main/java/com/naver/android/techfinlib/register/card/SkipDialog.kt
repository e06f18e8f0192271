package com.naver.android.techfinlib.register.card

import android.content.Context
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.widget.TechfinAlertDialog

/** Answers of the [SkipDialog]; each gets the dialog so it can dismiss it. */
internal interface SkipDialogListener {
    fun onCancel(dialog: SkipDialog)

    fun onSkip(dialog: SkipDialog)
}

/**
 * Asks whether to go on without registering the certificate: "취소" stays on the input, "건너뛰기"
 * skips it. The answer goes to the listener.
 */
internal class SkipDialog(private val context: Context) {

    private var listener: SkipDialogListener? = null
    private var dialog: TechfinAlertDialog? = null

    fun setListener(listener: SkipDialogListener) {
        this.listener = listener
    }

    fun show() {
        dialog?.dismiss()
        dialog = TechfinAlertDialog(context)
            .setMessage("인증서 등록을 건너뛰시겠어요?\n등록하지 않으면 일부 금융사 정보를 불러올 수 없습니다.")
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancel(this) }
            .setPositiveButton("건너뛰기") { _, _ -> listener?.onSkip(this) }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /** Closes the dialog and drops the listener, so the screen is not held after its view is gone. */
    fun clearResources() {
        dismiss()
        dialog = null
        listener = null
    }
}
