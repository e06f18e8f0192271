/*
 * Shows a modal screen built from a serialized FlexWidgetModal passed in the fragment arguments.
 * newInstance stores the modal in a Bundle. onViewCreated reads it back and closes the screen if
 * it is missing. Otherwise it hides the bottom navigation bar, then fills the image, title,
 * description, buttons, agreement links and check box. Each optional element is set up only when
 * it differs from its shared default instance, and any agreement or check-box element hides the
 * description. Clicks go through the companion's handlers, which call the modal's listeners and
 * may then close the screen, either by going back through the activity or by popping the parent
 * back stack.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.flex.di.BaseHiltFlexFragment
import javax.inject.Inject
import app.layout.ModalDialogBinding
import navigation.BnbOptions
import gnb.GnbOptions
import app.util.DensityUtil
import coil3.load
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient
import dagger.hilt.EntryPoint

@EntryPoint
class FlexWidgetModalFragment : BaseHiltFlexFragment() {

    /**
     * Set in onCreateView; getBinding() asserts it is non-null, so view access must come after
     * inflation.
     */
    private var _binding: ModalDialogBinding? = null
    private fun getBinding(): ModalDialogBinding {
        return _binding!!
    }

    /**
     * Used to re-link the title below the custom image when a custom-error modal has an image URL.
     */
    private val constraintSet = ConstraintSet()

    @Inject
    lateinit var flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient

    /**
     * Flips the checked text's state first, then passes the new state to the listener, so a box
     * that was unchecked reports true.
     */
    private fun toggleCheckBox(checkButton: FlexWidgetModalCheckBoxText) {
        getBinding().modalCheckedText.isChecked = !getBinding().modalCheckedText.isChecked
        checkButton.toggleListener.invoke(getBinding().modalCheckedText.isChecked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ModalDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument, or one of another type, falls back to close() and returns before any
        // view setup.
        val modal: FlexWidgetModal =
            arguments?.getSerializable(ARG_FLEX_WIDGET_MODAL) as? FlexWidgetModal ?: run {
                close()
                return
            }

        // Initialises the navigation client with this fragment, then hides the bottom navigation
        // bar while the modal shows.
        flexWidgetNavigationBarClient.initViewModel(fragment = this)
        flexWidgetNavigationBarClient.setBnbOptions(BnbOptions.Gone)

        getBinding().positiveButton.observeLifecycle(lifecycle)
        getBinding().negativeButton.observeLifecycle(lifecycle)
        getBinding().negativeButton.setLoading(false)
        getBinding().positiveButton.setLoading(false)

        // Custom-error modals use modalCustomImage with a URL; other modals use modalImage with a
        // drawable resource, where 0 means none and hides the view.
        if (modal.isBffCustomError) {
            if (modal.imageUrl.isNotEmpty()) {
                // Place the title below the custom image
                constraintSet.clone(getBinding().modalLayout)
                constraintSet.connect(
                    getBinding().titleText.id,
                    ConstraintSet.TOP,
                    getBinding().modalCustomImage.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(getBinding().modalLayout)

                val params = getBinding().titleText.layoutParams as ConstraintLayout.LayoutParams
                // Top margin of MARGIN_DP (8 dp), converted by DensityUtil.dpToPx for the current
                // context.
                params.setMargins(0, DensityUtil.dpToPx(requireContext(), MARGIN_DP.toFloat()), 0, 0)
                getBinding().titleText.layoutParams = params

                getBinding().modalCustomImage.load(modal.imageUrl)
            } else {
                getBinding().modalCustomImage.visibility = View.GONE
            }
        } else {
            if (modal.imageRes != 0) {
                getBinding().modalImage.load(modal.imageRes)
            } else {
                getBinding().modalImage.visibility = View.GONE
            }
        }
        getBinding().titleText.text = modal.title
        getBinding().modalDesc.text = modal.desc

        // Only buttons that differ from the shared default get text, a click handler and VISIBLE;
        // otherwise the view is left untouched.
        if (modal.positiveButton != FlexWidgetModalButton.defaultButton) {
            getBinding().positiveButton.setText(modal.positiveButton.buttonText)

            getBinding().positiveButton.setOnClickListener { button ->
                onPositiveClick(modal, this, button)
            }
            getBinding().positiveButton.visibility = View.VISIBLE
        }
        if (modal.negativeButton != FlexWidgetModalButton.defaultButton) {
            getBinding().negativeButton.setText(modal.negativeButton.buttonText)

            getBinding().negativeButton.setOnClickListener { button ->
                onNegativeClick(modal, this, button)
            }
            getBinding().negativeButton.visibility = View.VISIBLE
        }
        // Any agreement link or check-box row hides modalDesc, so these replace the description
        // text.
        if (modal.agreement1Button != FlexWidgetModalButton.defaultButton) {
            getBinding().modalDesc.visibility = View.GONE

            getBinding().modalAgreement1.text = modal.agreement1Button.buttonText

            getBinding().modalAgreement1.setOnClickListener { view ->
                onAgreement1Click(modal.agreement1Button.buttonClickListener, view)
            }
            getBinding().modalAgreement1.visibility = View.VISIBLE
        }
        if (modal.agreement2Button != FlexWidgetModalButton.defaultButton) {
            getBinding().modalDesc.visibility = View.GONE

            getBinding().modalAgreement2.text = modal.agreement2Button.buttonText

            getBinding().modalAgreement2.setOnClickListener { view ->
                onAgreement2Click(modal.agreement2Button.buttonClickListener, view)
            }
            getBinding().modalAgreement2.visibility = View.VISIBLE
        }
        // Data-class equality includes the lambda, which is compared by reference, so only the
        // default instance itself, or a copy sharing its lambda, counts as no check box.
        if (modal.checkButton != FlexWidgetModalCheckBoxText.getDefault()) {
            getBinding().modalDesc.visibility = View.GONE

            getBinding().modalCheckedText.text = modal.checkButton.buttonText

            getBinding().modalCheckedText.setOnClickListener { view ->
                onCheckBoxClick(this, modal, view)
            }
            getBinding().modalCheckedText.visibility = View.VISIBLE
        }
    }

    /**
     * Goes back through the hosting activity when attached; with no activity it pops the parent
     * fragment manager's back stack instead.
     */
    private fun close() {
        activity?.run {
            onBackPressed()
        } ?: run {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        const val TAG = "tagFlexWidgetErrorFragment"
        const val ARG_FLEX_WIDGET_MODAL = "param_flex_widget_modal"
        private const val MARGIN_DP = 8

        /**
         * Stores the modal as a Serializable argument under ARG_FLEX_WIDGET_MODAL, where
         * onViewCreated reads it back.
         */
        fun newInstance(flexWidgetModal: FlexWidgetModal) = FlexWidgetModalFragment().apply {
            val args = Bundle()
            args.putSerializable(ARG_FLEX_WIDGET_MODAL, flexWidgetModal)
            arguments = args
        }

        /**
         * Runs the button's listener. When autoDismiss is set, it closes the modal, first
         * restoring the default top navigation options if the back button acts as the close
         * button.
         */
        private fun onPositiveClick(
            modal: FlexWidgetModal,
            fragment: FlexWidgetModalFragment,
            view: View,
        ) {
            val positiveButton = modal.positiveButton
            // A checkable positive button receives the check-box view as its Checkable, so it can
            // read the current checked state; its empty base buttonClickListener is not called.
            if (positiveButton is FlexWidgetModalCheckableButton) {
                positiveButton.checkableButtonClickListener.invoke(view, fragment.getBinding().modalCheckedText)
            } else {
                positiveButton.buttonClickListener.invoke(view)
            }
            if (modal.useBackButtonAsCloseButton && modal.autoDismiss) {
                fragment.flexWidgetNavigationBarClient.setGnbOptions(GnbOptions.getDefault())
            }
            if (modal.autoDismiss) {
                fragment.close()
            }
        }

        /**
         * The negative button always closes the modal after its listener runs, regardless of
         * autoDismiss.
         */
        private fun onNegativeClick(
            modal: FlexWidgetModal,
            fragment: FlexWidgetModalFragment,
            view: View,
        ) {
            modal.negativeButton.buttonClickListener.invoke(view)
            fragment.close()
        }

        /**
         * Agreement links only forward the click and never close the modal.
         */
        private fun onAgreement1Click(function: ((View) -> Unit), view: View) {
            function.invoke(view)
        }

        private fun onAgreement2Click(function: ((View) -> Unit), view: View) {
            function.invoke(view)
        }

        /**
         * The view argument is ignored; toggling always acts on the bound modalCheckedText view.
         */
        private fun onCheckBoxClick(
            fragment: FlexWidgetModalFragment,
            modal: FlexWidgetModal,
            view: View
        ) {
            fragment.toggleCheckBox(modal.checkButton)
        }
    }
}
