/*
 * Keeps one Boolean flag, whether the card list should match its parent's height, and lets outside
 * code read it only through a StateFlow and change it only through the setter.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CardListViewModel @Inject constructor() : ViewModel() {
    /**
     * Starts false, so collectors see false until the setter is first called.
     */
    private val heightMatchedParent: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val heightMatchedParentState: StateFlow<Boolean> = heightMatchedParent.asStateFlow()

    fun setHeightMatchedParent(isHeightMatchedParent: Boolean) {
        // StateFlow ignores a value equal to the current one, so setting the same Boolean again
        // does not notify collectors.
        heightMatchedParent.value = isHeightMatchedParent
    }
}
