/*
 * Builds the view for one stackable toast. A Builder collects the message, label, image,
 * visibility and click callback, and build() wraps that builder in a maker. buildView then reads
 * the builder's current values, inflates the layout chosen by the toast type and fills in only the
 * fields that layout uses. Because the maker keeps a reference to the builder, any setter called
 * after build() but before buildView still affects the result. Every clickable part routes to the
 * single onActionClickListener.
 */
package com.pririnor.welritec.common.toast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import coil.load
import com.pririnor.welritec.common.toast.data.StackableToastType
import databinding.FlipRequestToExpandToastBinding
import databinding.NoBtnActionToastBinding
import databinding.NoBtnToastBinding
import databinding.OneBtnActionToastBinding
import databinding.OneBtnToastBinding

class StackableToastViewMaker(val builder: Builder) {

    /**
     * Each call inflates a fresh view with no parent, so the returned view can be placed into a
     * host frame such as the adapter's contentFrame.
     */
    fun buildView(): View {
        val context = builder.context

        // Used as an expression with no else branch, so every StackableToastType value needs its
        // own branch here.
        return when (builder.type) {
            StackableToastType.NO_BTN_TOAST -> {
                val binding = NoBtnToastBinding.inflate(LayoutInflater.from(context))
                binding.messageTextView.text = builder.message

                binding.root
            }
            StackableToastType.ONE_BTN_TOAST -> {
                val binding = OneBtnToastBinding.inflate(LayoutInflater.from(context))
                binding.messageTextView.text = builder.message
                binding.actionTextView.text = builder.actionLabel
                // In this layout only the action text is clickable, not the whole toast.
                binding.actionTextView.setOnClickListener(::onOneBtnClicked)

                binding.root
            }
            StackableToastType.NO_BTN_ACTION_TOAST -> {
                val binding = NoBtnActionToastBinding.inflate(LayoutInflater.from(context))
                binding.messageTextView.text = builder.message
                binding.cardImageView.load(builder.cardImageUrl)
                // Here the whole toast root is the click target, since this layout has no button.
                binding.root.setOnClickListener(::onNoBtnActionClicked)

                binding.root
            }
            StackableToastType.ONE_BTN_ACTION_TOAST -> {
                val binding = OneBtnActionToastBinding.inflate(LayoutInflater.from(context))
                binding.messageTextView.text = builder.message
                binding.actionTextView.text = builder.actionLabel
                // The image comes only from setBannerImageRes; other setters do not affect it.
                binding.bannerImageView.setImageResource(builder.overseasBannerImage)
                binding.root.setOnClickListener(::onOneBtnActionClicked)

                binding.root
            }
            StackableToastType.FLIP_REQUEST_TO_EXPAND_TOAST -> {
                val binding = FlipRequestToExpandToastBinding.inflate(LayoutInflater.from(context))
                // This type ignores message, label and the listener; only the logo visibility is
                // applied.
                binding.toastLogo.isVisible = builder.visible

                binding.root
            }
        }
    }

    /**
     * The clicked view is ignored; all three handlers call the same builder callback, read at
     * click time.
     */
    private fun onOneBtnClicked(view: View) {
        builder.onActionClickListener()
    }

    private fun onNoBtnActionClicked(view: View) {
        builder.onActionClickListener()
    }

    private fun onOneBtnActionClicked(view: View) {
        builder.onActionClickListener()
    }

    /**
     * Properties can be read by the maker but only changed through the chained setters, each of
     * which returns this builder via apply.
     */
    class Builder(
        val context: Context,
        val type: StackableToastType,
    ) {
        var message: CharSequence = ""
            private set
        var actionLabel: String = ""
            private set
        var cardImageUrl: String = ""
            private set
        /**
         * Defaults to a no-op, so a click on a toast with no listener set does nothing.
         */
        var onActionClickListener: () -> Unit = {}
            private set
        var visible: Boolean = true
            private set
        @DrawableRes var overseasBannerImage: Int = 0
            private set

        fun setActionLabel(actionLabel: String) = apply { this.actionLabel = actionLabel }

        fun setCardImageUrl(cardImageUrl: String) = apply { this.cardImageUrl = cardImageUrl }

        fun setVisible(isVisible: Boolean) = apply { this.visible = isVisible }

        fun setMessage(message: CharSequence) = apply { this.message = message }

        fun setOnActionClickListener(onActionClickListener: () -> Unit) = apply { this.onActionClickListener = onActionClickListener }

        fun setBannerImageRes(@DrawableRes overseasBannerImage: Int) = apply {
            this.overseasBannerImage = overseasBannerImage
        }

        /**
         * Passes this builder itself rather than a copy of its values.
         */
        fun build() = StackableToastViewMaker(this)
    }

}
