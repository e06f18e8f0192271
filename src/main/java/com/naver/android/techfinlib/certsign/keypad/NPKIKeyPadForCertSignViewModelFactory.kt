/*
 * Builds the sign view model from the fragment's certManager and clickedCert as they are at
 * creation, whatever modelClass is requested.
 */
package com.naver.android.techfinlib.certsign.keypad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NPKIKeyPadForCertSignViewModelFactory(private val fragment: NPKIKeyPadForCertSignFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return NPKIKeyPadForCertSignViewModel(fragment.certManager, fragment.clickedCert) as T
    }
}
