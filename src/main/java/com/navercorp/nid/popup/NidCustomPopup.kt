/*
 * Builds and shows a modal popup from an inflated custom layout wrapped in an AlertDialog. The
 * constructor inflates the layout, resolves every required child into a binding and creates the
 * dialog once. The setters and the nested Builder then change those bound views, and show or
 * dismiss drive the dialog. The Builder collects text, icon and button settings, constructs the
 * popup and copies only the values that were set onto its views. Callers therefore go through the
 * Builder, build, any optional setters, and then show.
 */
package com.navercorp.nid.popup

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import databinding.CustomPopupBinding
import resources.R

@Keep
class NidCustomPopup(val context: Context) {

    /**
     * Created once in init and reused by every show and dismiss call.
     */
    private var dialog: AlertDialog? = null

    private var _binding: CustomPopupBinding? = null
    /**
     * Throws if read before init assigns the backing field; after construction it always holds the
     * binding built there.
     */
    private val binding: CustomPopupBinding
        get() = _binding!!

    init {
        // Inflated without a parent, so the dialog's setView supplies the only container.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_popup, null, false)

        // Finds a required child view, failing with the id's resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups run before the binding exists, so a layout lacking any of these ids fails
        // construction here instead of failing later in a setter.
        val closeImage = requireChild<ImageView>(R.id.close_image)
        val contentContainer = requireChild<FrameLayout>(R.id.content_container)
        val defaultContent = requireChild<LinearLayout>(R.id.default_content)
        val iconImage = requireChild<ImageView>(R.id.icon_image)
        val messageText = requireChild<TextView>(R.id.message_text)
        val negativeButton = requireChild<Button>(R.id.negative_button)
        val positiveButton = requireChild<Button>(R.id.positive_button)
        val titleText = requireChild<TextView>(R.id.title_text)

        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        val b = CustomPopupBinding(
                view as FrameLayout,
                closeImage,
                contentContainer,
                defaultContent,
                iconImage,
                messageText,
                negativeButton,
                positiveButton,
                titleText
        )
        _binding = b

        val dialogBuilder = AlertDialog.Builder(context, R.style.custom_popup_theme)
        val dialog = dialogBuilder.create().also {
            it.setView(b.root)
            // A transparent window background leaves only the layout's root visible, with nothing
            // from the theme's window background drawn behind it.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        this.dialog = dialog
    }

    /**
     * A null negative leaves whatever description the negative button already had, while the
     * positive one is always overwritten.
     */
    fun setButtonDescription(positive: String, negative: String? = null) {
        binding.positiveButton.contentDescription = positive
        if (negative != null) {
            binding.negativeButton.contentDescription = negative
        }
    }

    fun setNegativeButtonTypeface(typeface: Typeface) {
        binding.negativeButton.typeface = typeface
    }

    fun setPositiveButtonTypeface(typeface: Typeface) {
        binding.positiveButton.typeface = typeface
    }

    /**
     * Hides the default content layout and appends the view to the container; a second call adds
     * another view beside the first instead of replacing it.
     */
    fun setView(view: View) {
        binding.defaultContent.visibility = View.GONE
        binding.contentContainer.addView(view)
    }

    @JvmOverloads
    fun show(isCancelable: Boolean = false) {
        // When the context is an Activity that is finishing, nothing is shown and the call returns
        // silently.
        if (context is Activity && context.isFinishing) {
            return
        }

        dialog?.run {
            show()
            // These are applied after show on every call, so the argument only controls back-key
            // cancelling; tapping outside never cancels, whatever the argument.
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(false)
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Builder
     */
    @Keep
    class Builder(val context: Context) {
        private var title: String? = null
        private var message: String? = null

        @DrawableRes
        private var iconId: Int? = null

        private var positiveButtonText: CharSequence? = null
        private var negativeButtonText: CharSequence? = null

        private var positiveButtonListener: View.OnClickListener? = null
        private var negativeButtonListener: View.OnClickListener? = null

        /**
         * Constructs a fresh popup on every call, so one Builder can produce several popups with
         * the same settings.
         */
        fun build(): NidCustomPopup {
            val popup = NidCustomPopup(context)
            apply(popup)
            return popup
        }

        /**
         * The string is resolved right away with the Builder's context, not when build runs.
         */
        fun setTitle(@StringRes titleId: Int): Builder {
            this.title = context.getString(titleId)
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setMessage(@StringRes messageId: Int): Builder {
            this.message = context.getString(messageId)
            return this
        }

        /**
         * Stored as given; apply ignores ids of zero or below.
         */
        fun setIcon(@DrawableRes iconId: Int): Builder {
            this.iconId = iconId
            return this
        }

        fun setPositiveButton(
                @StringRes textId: Int,
                listener: View.OnClickListener?
        ): Builder {
            this.positiveButtonText = context.getString(textId)
            this.positiveButtonListener = listener
            return this
        }

        fun setPositiveButton(
                text: CharSequence,
                listener: View.OnClickListener?
        ): Builder {
            this.positiveButtonText = text
            this.positiveButtonListener = listener
            return this
        }

        fun setNegativeButton(
                @StringRes textId: Int,
                listener: View.OnClickListener?
        ): Builder {
            this.negativeButtonText = context.getString(textId)
            this.negativeButtonListener = listener
            return this
        }

        fun setNegativeButton(
                text: CharSequence,
                listener: View.OnClickListener?
        ): Builder {
            this.negativeButtonText = text
            this.negativeButtonListener = listener
            return this
        }

        /**
         * Only views with a stored value are touched, so anything left unset keeps the visibility
         * and content the layout gave it.
         */
        private fun apply(popup: NidCustomPopup) {
            iconId?.let { icon ->
                if (icon > 0) {
                    popup.binding.iconImage.visibility = View.VISIBLE
                    popup.binding.iconImage.setImageResource(icon)
                }
            }

            title?.run {
                popup.binding.titleText.visibility = View.VISIBLE
                popup.binding.titleText.text = this
            }

            message?.run {
                popup.binding.messageText.visibility = View.VISIBLE
                popup.binding.messageText.text = this
            }

            positiveButtonText?.run {
                popup.binding.positiveButton.visibility = View.VISIBLE
                popup.binding.positiveButton.text = this

                // The default click only dismisses; the listener block below replaces it when a
                // listener was given.
                popup.binding.positiveButton.setOnClickListener { popup.dismiss() }
            }

            // Runs after the text block, so a supplied listener wins: it is called first and the
            // popup is then dismissed. Without text, the button still gets this handler, but its
            // visibility is not changed here.
            positiveButtonListener?.run {
                popup.binding.positiveButton.setOnClickListener {
                    onClick(it)
                    popup.dismiss()
                }
            }

            // Unlike the positive button, empty negative text counts as unset and leaves the
            // button untouched.
            if (!negativeButtonText.isNullOrEmpty()) {
                popup.binding.negativeButton.visibility = View.VISIBLE
                popup.binding.negativeButton.text = negativeButtonText

                popup.binding.negativeButton.setOnClickListener { popup.dismiss() }
            }

            negativeButtonListener?.run {
                popup.binding.negativeButton.setOnClickListener {
                    onClick(it)
                    popup.dismiss()
                }
            }

            // INVISIBLE rather than GONE, so the close icon keeps its space in the layout but is
            // never shown after build.
            popup.binding.closeImage.visibility = View.INVISIBLE
        }
    }
}
