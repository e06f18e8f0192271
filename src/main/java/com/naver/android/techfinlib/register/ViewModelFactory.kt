/*
 * Builds NPKIExportViewModel from the fragment's lazily created repository, whichever view model
 * class is requested.
 */
package com.naver.android.techfinlib.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory constructor(
    private val fragment: NPKIExportFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NPKIExportViewModel(fragment.npkiImportRepository) as T
}
