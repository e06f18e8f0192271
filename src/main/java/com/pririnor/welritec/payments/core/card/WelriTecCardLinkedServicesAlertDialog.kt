/*
 * Wraps a platform AlertDialog around one inflated scrollable layout through chainable setters
 * that each return the wrapper. The setters fill a subscription list whose rows open their URL in
 * the in-app browser, wire the layout's own button, and toggle a blur overlay while the content
 * scrolls. show() builds the dialog from the lazily created builder, so builder settings must come
 * before it, and cancel and dismiss do nothing until show() has run.
 */
package com.pririnor.welritec.payments.core.card

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.browser.InAppBrowser
import androidx.core.content.res.ResourcesCompat
import ui.binding3.ScrollableBinding
import divider.InsetDividerItemDecoration
import app.welritec.res.ResourceIds
import com.pririnor.welritec.payments.core.card.adapter.ServiceListAdapter
import welritec.payments.model.WelriTecPaymentsActiveSubscription
import com.pririnor.payapp.R

internal class WelriTecCardLinkedServicesAlertDialog(context: Context, private val inAppBrowserProxy: InAppBrowser) :
    DialogInterface {
    /**
     * Created on first access to builder, with the inflated root as its view, so the list and
     * button set up earlier appear in the built dialog.
     */
    private val builderLazy = lazy {
        AlertDialog.Builder(context).setView(binding.root)
    }

    /**
     * Inflated once at construction with no parent; every setter works on this same view tree.
     */
    private var _binding: ScrollableBinding? = ScrollableBinding.inflateInto(LayoutInflater.from(context), null, false)

    private var alertDialog: AlertDialog? = null

    private val builder: AlertDialog.Builder by builderLazy

    private val binding: ScrollableBinding
        get() = _binding!!

    override fun cancel() {
        alertDialog?.cancel()
    }

    override fun dismiss() {
        alertDialog?.dismiss()
    }

    /**
     * Only affects dialogs that show() builds after this call.
     */
    fun setCancelable(cancelable: Boolean) = this.also {
        builder.setCancelable(cancelable)
    }

    fun setCardLinkedServicesList(subscriptionList: List<WelriTecPaymentsActiveSubscription>) = this.also {

        // Each row's callback hands its URL to the in-app browser, using the list's context.
        binding.list.adapter = ServiceListAdapter(subscriptionList) { serviceUrl ->
            inAppBrowserProxy.open(binding.list.context, serviceUrl)
        }

        with(binding.list) {
            layoutManager = LinearLayoutManager(context)


            val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.dividerStartPadding)
            val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.dividerEndPadding)

            val dividerItemDecoration = InsetDividerItemDecoration(
                context = context,
                orientation = 1,
                drawLastDivider = false,
                drawOutDivider = true,
                startPadding = horizontalPadding,
                endPadding = verticalPadding
            ).also {
                // setDivider is called only when the drawable resource resolves.
                ResourcesCompat.getDrawable(resources, R.drawable.divider, null)?.let { drawable ->
                    it.setDivider(drawable)
                }
            }

            addItemDecoration(dividerItemDecoration)
        }


        observeScroll()
    }

    fun setPositiveButton(listener: DialogInterface.OnClickListener? = null) = this.also {
        binding.button.setOnClickListener {
            // The dialog is dismissed after the listener runs, and also when no listener was
            // given.
            listener?.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
    }

    // Shows the blur overlay only while there is content below the visible part of the scroll view.
    private fun observeScroll() {
        binding.dialogScrollView.viewTreeObserver.addOnScrollChangedListener {
            with(binding.dialogScrollView) {
                getChildAt(0)?.let { it ->
                    (it.bottom - (height + scrollY) > 0).let {
                        binding.blurView.isVisible = it
                    }
                }
            }
        }
    }

    fun show() = this.also {
        // Each call builds a new dialog from the builder and replaces the stored reference.
        alertDialog = builder.create()
        alertDialog?.apply {
            show()
            // Attributes are changed after show() so the window spans the full width while its
            // height follows the content; clearing the background leaves only the layout's own
            // drawing.
            window?.let {
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(it.attributes)

                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

                it.attributes = layoutParams
                it.setBackgroundDrawable(null)
            }
        }
    }
}
