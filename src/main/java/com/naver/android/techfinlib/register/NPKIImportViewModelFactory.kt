/*
 * Creates NPKIImportViewModel from the fragment's lazy npkiImportRepository and casts it to the
 * requested class without checking modelClass.
 */
package com.naver.android.techfinlib.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// NPKIImportViewModel 생성자에 repository가 필요해서 Factory 등록함
class NPKIImportViewModelFactory(private val fragment: NPKIImportFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NPKIImportViewModel(fragment.npkiImportRepository) as T
}
