/*
 * Builds and shows a themed modal dialog with a rounded background, an optional title, body text
 * or a custom view, one or two box buttons, and an optional text button or link. Setters edit the
 * inflated binding directly or store button and listener choices, and each returns the same
 * instance for chaining. show() styles the background, binds the stored buttons, creates the
 * AlertDialog from the builder, attaches the stored listeners, shows it and then resizes its
 * window. cancel and dismiss forward to that AlertDialog. Buttons and listeners are read only
 * inside show(), so set them before calling it.
 */
package com.pririnor.welritec.design.modal

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import app.binding.ScrollFormBinding
import androidx.core.content.ContextCompat
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.button.WelriTecBoxButton
import com.pririnor.welritec.design.button.WelriTecButtonLoadingColor
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import com.pririnor.welritec.design.button.size.WelriTecTextButtonSize
import com.pririnor.welritec.design.R

class WelriTecValvaTra(appContext: Context) : DialogInterface {
    /**
     * The property is lazy, but the binding initializer below reads it during construction, so the
     * theme wrapper is created as soon as the object is.
     */
    private val context: Context by lazy { ContextThemeWrapper(appContext, android.R.style.Theme_Material_Dialog) }
    /**
     * Created on first use by show() or createDialog(). Every AlertDialog it creates uses
     * binding.root as its content view.
     */
    private val builder by lazy { AlertDialog.Builder(context).setView(binding.root) }

    /**
     * Inflated without a parent. This one view tree is what every setter edits and what the dialog
     * displays.
     */
    private var binding = ScrollFormBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Stays null until show() or createDialog() runs. Before that, the dialog calls in cancel and
     * dismiss do nothing.
     */
    private var dialog: AlertDialog? = null
    /**
     * Each button setter replaces this value, so only the last setButton, setStyledButton or
     * setTwoButtons call takes effect.
     */
    private var modalButton: ModalButton? = null

    private var cancelListener: DialogInterface.OnCancelListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun show(): WelriTecValvaTra {
        // rounded modal background
        val bgRadius = context.resources.getDimension(R.dimen.modalCornerRadius)
        val bgColor = ContextCompat.getColor(context, R.color.modalBackground)

        val customBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = bgRadius
            setColor(bgColor)
        }

        // Only this rounded shape should be visible, so show() later clears the window's own
        // background.
        binding.section.background = customBackground

        // modal buttons
        modalButton?.let {
            // Only the views for the chosen branch are made visible. The other button views keep
            // whatever visibility the layout gives them.
            when (it) {
                is ModalButton.OneButton -> {
                    binding.singleButton.visibility = View.VISIBLE
                    bindButton(binding.singleButton, it)
                }

                is ModalButton.TwoButton -> {
                    binding.twoButtonContainer.visibility = View.VISIBLE
                    bindButton(binding.leftButton, it.leftButton)
                    bindButton(binding.rightButton, it.rightButton)
                }
            }
        }

        // override the dialog window width
        val dialogWidth = context.resources.getDimensionPixelSize(R.dimen.modalWidth)

        // show the dialog
        dialog = builder.create()
        dialog?.apply {
            // This only blocks cancelling on outside touches. The builder's cancelable setting is
            // not changed here.
            setCanceledOnTouchOutside(false)

            cancelListener?.let {
                setOnCancelListener(it)
            }

            dismissListener?.let {
                setOnDismissListener(it)
            }

            // The window attributes are replaced after show(), so the width from the dimension
            // resource overrides the size the dialog chose while showing.
            show()

            // Set layout params to the dialog window
            val window: Window? = this.window

            window?.also {
                val layoutParams = WindowManager.LayoutParams().apply {
                    // Copying the current attributes keeps the rest of the window settings. Only
                    // width and height change.
                    copyFrom(it.attributes)
                    width = dialogWidth
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                it.attributes = layoutParams
                it.setBackgroundDrawable(null)
            }
        }

        return this
    }

    override fun cancel() {
        dialog?.cancel()
        // The stored listener is also called directly, so it runs even when no dialog exists or
        // the dialog came from createDialog() without listeners. In that case it may receive null.
        cancelListener?.onCancel(dialog)
    }

    override fun dismiss() {
        // This is captured before dismissing. A showing dialog reports through the listener
        // attached in show(), so the stored listener is called directly only when nothing was
        // showing, and it may then receive null.
        val wasShowing = dialog?.isShowing == true
        dialog?.dismiss()
        if (!wasShowing) dismissListener?.onDismiss(dialog)
    }

    /**
     * This builds the AlertDialog without the background, buttons, listeners or window sizing that
     * show() applies.
     */
    fun createDialog() = this.apply { dialog = builder.create() }

    /**
     * Creates an emphasized text with the given text, emphasized text and color.
     *
     * @param text The full text.
     * @param emphasizedText The text to be emphasized.
     * @param emphasizedColor The color of the emphasized text.
     * @return A spannable string with the emphasized text.
     */
    private fun createEmphasizedText(
        text: String,
        emphasizedText: String,
        @ColorInt emphasizedColor: Int
    ): SpannableString {
        val spannableString = SpannableString(text)
        // Only the first match is coloured. For example, "Save 10% now" with "10%" gives a span
        // from 5 to 8. A missing substring returns -1 and leaves the text plain.
        val startIndex = text.indexOf(emphasizedText)
        if (startIndex >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(emphasizedColor),
                startIndex, startIndex + emphasizedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    fun setBodyText(bodyText: String): WelriTecValvaTra {
        binding.bodyScrollView.visibility = View.VISIBLE
        binding.modalBody.visibility = View.VISIBLE
        binding.modalBody.text = bodyText
        binding.customViewContainer.visibility = View.GONE
        // The spacer appears only if a title is already visible, so setTitle must come before the
        // body setters or the spacer stays hidden.
        if (binding.modalTitle.visibility == View.VISIBLE) {
            binding.spacerAfterTitle.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * 제목을 다르게 넣고 싶을 때 사용하세요.
     * 제목, 강조텍스트가 필요해요.
     */
    fun setEmphasizedTitle(
        title: String,
        emphasizedText: String,
        @ColorInt emphasizedColor: Int
    ): WelriTecValvaTra {
        // This does not show the title spacer. The body setters show it only when they run after
        // this call.
        binding.modalTitle.visibility = View.VISIBLE
        binding.modalTitle.text = createEmphasizedText(title, emphasizedText, emphasizedColor)
        return this
    }

    /**
     * 내용 텍스트를 다르게 넣고 싶을 때 사용하세요.
     * 내용 텍스트, 강조텍스트가 필요해요.
     */
    fun setBodyEmphasizedText(
        bodyText: String,
        emphasizedText: String,
        @ColorInt emphasizedColor: Int
    ): WelriTecValvaTra {
        binding.bodyScrollView.visibility = View.VISIBLE
        binding.modalBody.visibility = View.VISIBLE
        binding.modalBody.text = createEmphasizedText(bodyText, emphasizedText, emphasizedColor)
        binding.customViewContainer.visibility = View.GONE
        // The same spacer rule applies here as in setBodyText: a title set later leaves the spacer
        // hidden.
        if (binding.modalTitle.visibility == View.VISIBLE) {
            binding.spacerAfterTitle.visibility = View.VISIBLE
        }
        return this
    }
    fun setCustomView(view: View): WelriTecValvaTra {
        binding.bodyScrollView.visibility = View.VISIBLE
        binding.customViewContainer.visibility = View.VISIBLE
        binding.modalBody.visibility = View.GONE
        // Views are appended, so calling this repeatedly stacks them in the container.
        binding.customViewContainer.addView(view)
        if (binding.modalTitle.visibility == View.VISIBLE) {
            binding.spacerAfterTitle.visibility = View.VISIBLE
        }
        // A custom view always turns on the fade overlay. The plain text setters never do.
        showGradientNudge()
        return this
    }

    fun setButton(button: ModalButton.OneButton): WelriTecValvaTra {
        modalButton = button

        return this
    }

    fun setStyledButton(
        text: String,
        style: WelriTecButtonStyle,
        onClick: () -> Unit
    ): WelriTecValvaTra {
        // Only style, text and onClick are given here. Every other OneButton setting keeps its
        // default.
        modalButton = ModalButton.OneButton(
            style = style,
            text = text,
            onClick = onClick,
        )
        return this
    }

    fun setTwoButtons(
        leftButton: ModalButton.OneButton,
        rightButton: ModalButton.OneButton,
    ): WelriTecValvaTra {
        modalButton = ModalButton.TwoButton(leftButton, rightButton)

        return this
    }

    private fun bindButton(button: WelriTecBoxButton, buttonType: ModalButton.OneButton) {
        with(button) {
            setText(buttonType.text)
            // Modal box buttons are always LARGE, whatever the caller configures.
            applySize(WelriTecBoxButtonSize.LARGE)
            setButtonEnable(buttonType.isEnable)
            setLoading(buttonType.isLoading)

            // Style colours go on first so that the nonzero resource fields below can replace
            // them. A value of 0 means no override.
            setButtonBackgroundColorRes(buttonType.style.backgroundColor)
            setButtonTextColorRes(buttonType.style.textColor)
            setButtonBorderRes(buttonType.style.borderColor)
            // An explicit fontWeight wins over the style's weight.
            setButtonFontWeight(buttonType.fontWeight ?: buttonType.style.fontWeight)

            setPressedInteraction(buttonType.usePressedInteraction)
            buttonType.loadingColor?.let {
                setButtonLoadingLottieColor(
                    when (it) {
                        // Each loading colour becomes the integer code that
                        // setButtonLoadingLottieColor takes. With no loadingColor set, the button
                        // keeps its current colour.
                        WelriTecButtonLoadingColor.BLACK -> 0
                        WelriTecButtonLoadingColor.WHITE -> 1
                        WelriTecButtonLoadingColor.GREEN -> 2
                    }
                )
            }

            if (buttonType.backgroundColorRes != 0) {
                setButtonBackgroundColorRes(buttonType.backgroundColorRes)
            }
            if (buttonType.borderColorRes != 0) {
                setButtonBorderRes(buttonType.borderColorRes)
            }
            if (buttonType.textColorRes != 0) {
                setButtonTextColorRes(buttonType.textColorRes)
            }

            setOnClickListener {
                buttonType.onClick.invoke()
                // The click action always runs first. A loading button keeps the modal open even
                // when dismissOnClick is set.
                if (buttonType.dismissOnClick && buttonType.isLoading.not()) {
                    // This calls this class's dismiss, so the dialog's attached dismiss listener
                    // fires. isLoading is the value captured when the button was bound.
                    dismiss()
                }
            }
        }
    }

    /**
     * Like setEmphasizedTitle, this leaves the spacer alone. Call it before any body setter so the
     * spacer is shown.
     */
    fun setTitle(title: String): WelriTecValvaTra{
        binding.modalTitle.visibility = View.VISIBLE
        binding.modalTitle.text = title
        return this
    }

    fun showGradientNudge() {
        binding.gradientNudge.visibility = View.VISIBLE
        val bgColor = ContextCompat.getColor(context, R.color.modalBackground)

        // BOTTOM_TOP runs from the fully opaque modal colour at the bottom edge to the same colour
        // at alpha 0 at the top, so content fades out toward the bottom.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(ColorUtils.setAlphaComponent(bgColor, 255), ColorUtils.setAlphaComponent(bgColor, 0))
        )
        binding.gradientNudge.background = gradient
    }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener): WelriTecValvaTra {
        cancelListener = listener

        return this
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener): WelriTecValvaTra {
        dismissListener = listener

        return this
    }

    /** 중앙모달에서 사용하는 옵션버튼(버튼없음, 밑줄있음, 싱글)을 기본적으로 사용하기 위한 소스입니다.
     * */
    fun addOptionButton(
        text: String,
        size: WelriTecTextButtonSize,
        weight: WelriTecFontWeight,
        @ColorRes textColorRes: Int,
        isUnderLined: Boolean,
        onClick: () -> Unit
    ): WelriTecValvaTra {
        // addOptionButton and addOptionLink both configure the same textButton, so the later call
        // overwrites the text and replaces the click listener.
        binding.optionButtonContainer.visibility = View.VISIBLE
        with(binding.textButton) {
            setText(text)
            setTextSize(size)
            setTextWeight(weight)
            setTextColor(ContextCompat.getColor(context, textColorRes))
            setUnderline(isUnderLined)
            setOnClickListener { onClick() }
        }

        return this

    }

    /**중앙모달에서 사용하는 옵션링크(단일링크)를 기본구현 해둔 소스입니다.
     *
     * */
    fun addOptionLink(
        text: String,
        onClick: () -> Unit
    ): WelriTecValvaTra {
        binding.optionButtonContainer.visibility = View.VISIBLE
        with(binding.textButton) {
            setText(text)
            // A link always uses the optionLinkText colour with an underline. Its size and weight
            // stay as set before.
            setTextColor(ContextCompat.getColor(context, R.color.optionLinkText))
            setUnderline(true)
            setOnClickListener { onClick() }
        }
        return this
    }

}
