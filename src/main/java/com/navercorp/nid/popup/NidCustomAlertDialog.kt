/*
 * Shows a platform AlertDialog built from the custom_alert_dialog layout rather than the standard
 * alert views. Construction inflates the layout, and bind() looks up each required view, failing
 * fast if one is absent. The dialog then gets a transparent window background and the layout as
 * its view. Icon, title, message and buttons are filled from the constructor arguments. Each
 * button runs its listener and then dismisses the dialog, and show() and dismiss() act on that
 * same dialog.
 */
package com.navercorp.nid.popup

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import databinding.CustomAlertDialogBinding
import res.R

@Keep
class NidCustomAlertDialog internal constructor(
    val context: Context,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    message: String? = null,
    positiveButtonText: CharSequence? = null,
    positiveButtonListener: View.OnClickListener? = null,
    negativeButtonText: CharSequence? = null,
    negativeButtonListener: View.OnClickListener? = null
) {
    /**
     * Set once in init by bind() and never cleared. The binding getter throws NullPointerException
     * if it is read before that.
     */
    private var _binding: CustomAlertDialogBinding? = null
    private val binding get() = _binding!!

    private var dialog: AlertDialog? = null

    // ---------------------------------------------------------------------------------------------
    // Public 함수
    // ---------------------------------------------------------------------------------------------
    fun dismiss() {
        dialog?.dismiss()
    }

    @JvmOverloads
    fun show(isCancelable: Boolean = false) {
        val context = context
        // Skips showing only when the constructor's context is an Activity that is finishing.
        if (context !is Activity || !context.isFinishing) {
            dialog?.show()
            // isCancelable governs only the back key; a touch outside never closes the dialog.
            dialog?.setCancelable(isCancelable)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Private 함수
    // ---------------------------------------------------------------------------------------------
    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null, false)

        _binding = bind(rootView)

        // The dialog is assigned before the button listeners below are attached, and those
        // listeners read it at click time to dismiss it.
        dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .create()
                .apply {
                    setView(binding.root)
                    // The transparent window background means only what the custom layout draws is
                    // visible.
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

        // 아이콘
        icon?.let {
            // Only positive resource IDs are applied; null or 0 leaves the icon view as the layout
            // defines it.
            if (it > 0) {
                binding.apply {
                    this.icon.setImageResource(it)
                    this.icon.visibility = View.VISIBLE
                }
            }
        }

        // 제목
        title?.let {
            binding.title.text = title
        }

        // 메시지
        if (!message.isNullOrEmpty()) {
            // A null or empty message hides the message view; for example, "" sets it to GONE.
            binding.apply {
                this.message.visibility = View.VISIBLE
                this.message.text = message
            }
        } else {
            binding.message.visibility = View.GONE
        }

        // 확인 버튼
        if (!positiveButtonText.isNullOrEmpty()) {
            // With null or empty text, the positive button keeps its layout text and gets no click
            // listener from this code. Unlike the negative button, its visibility is never changed
            // here.
            binding.apply {
                // PositiveButton Text
                this.positiveButtonText.text = positiveButtonText
                // PositiveButton OnClick
                positiveButton.setOnClickListener {
                    // The listener runs before dismissal, so it sees the dialog still open.
                    positiveButtonListener?.let { listener -> listener.onClick(it) }
                    dialog?.dismiss()
                }
            }
        }

        // 취소 버튼
        if (!negativeButtonText.isNullOrEmpty()) {
            // The negative button is made visible only when it has text; otherwise it keeps the
            // visibility set in the layout.
            binding.apply {
                // NegativeButton Visibility
                negativeButton.visibility = View.VISIBLE
                // NegativeButton Text
                this.negativeButtonText.text = negativeButtonText
                // NegativeButton OnClick
                this.negativeButton.setOnClickListener {
                    negativeButtonListener?.let { listener -> listener.onClick(it) }
                    dialog?.dismiss()
                }
            }
        }
    }

    // 필수 뷰를 모두 찾아 바인딩을 만든다. 하나라도 없으면 그 뷰의 ID 이름과 함께 예외를 던진다.
    private fun bind(rootView: View): CustomAlertDialogBinding {
        // missingId always holds the ID currently being looked up. When a lookup fails, return@run
        // leaves the block, and the throw below reports that view. For example, a layout without
        // negative_button yields an exception naming negative_button.
        var missingId = R.id.button_container
        run {
            ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, missingId) ?: return@run

            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@run

            missingId = R.id.message
            val message = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@run

            missingId = R.id.negative_button
            val negativeButton = ViewBindings.findChildViewById<FrameLayout>(rootView, missingId) ?: return@run

            missingId = R.id.negative_button_text
            val negativeButtonText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@run

            missingId = R.id.positive_button
            val positiveButton = ViewBindings.findChildViewById<FrameLayout>(rootView, missingId) ?: return@run

            missingId = R.id.positive_button_text
            val positiveButtonText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@run

            missingId = R.id.title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@run

            missingId = R.id.guideline
            // guideline, content_layout and button_container must exist but are not kept in the
            // binding.
            ViewBindings.findChildViewById<Guideline>(rootView, missingId) ?: return@run

            missingId = R.id.content_layout
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run

            // This return exits bind itself from inside the inline run block. The cast throws
            // ClassCastException if the layout root is not a FrameLayout.
            return CustomAlertDialogBinding(
                rootView as FrameLayout,
                icon,
                message,
                negativeButton,
                negativeButtonText,
                positiveButton,
                positiveButtonText,
                title
            )
        }

        // Reached only when one of the lookups above returned null.
        val resName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resName")
    }
}
