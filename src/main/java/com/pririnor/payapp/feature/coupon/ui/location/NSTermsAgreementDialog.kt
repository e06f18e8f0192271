package com.pririnor.payapp.feature.coupon.ui.location

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * Asks the user to agree to the listed terms: the title, each term's title, and the agree button,
 * which closes the dialog and hands each agreed term's key to the host as a fragment result (the host
 * records the agreement). Each term is given with its key and the title shown for it.
 */
class NSTermsAgreementDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val termTitles = args.getStringArrayList(ARG_TERM_TITLES).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setItems(termTitles.toTypedArray(), null)
            .setPositiveButton(args.getString(ARG_AGREE_BUTTON)) { _, _ ->
                args.getStringArrayList(ARG_TERM_KEYS).orEmpty().forEach { setFragmentResult(it, Bundle.EMPTY) }
                dismiss()
            }
            .create()
    }

    companion object {
        const val ITEM_KEY_TERMS_LOCATION_BASED = "termsLocationBased"

        private const val ARG_TITLE = "title"
        private const val ARG_AGREE_BUTTON = "agreeButton"
        private const val ARG_TERM_KEYS = "termKeys"
        private const val ARG_TERM_TITLES = "termTitles"
        private const val ARG_CUSTOM_AGREEMENT = "isCustomAgreement"

        fun newInstance(
            title: String,
            agreeButton: String,
            keyTermsAndTitleMap: List<Pair<String, String>>,
            isCustomAgreement: Boolean,
        ): NSTermsAgreementDialog = NSTermsAgreementDialog().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_AGREE_BUTTON to agreeButton,
                ARG_TERM_KEYS to ArrayList(keyTermsAndTitleMap.map { it.first }),
                ARG_TERM_TITLES to ArrayList(keyTermsAndTitleMap.map { it.second }),
                ARG_CUSTOM_AGREEMENT to isCustomAgreement,
            )
        }
    }
}
