package textpicker

import kotlinx.coroutines.flow.MutableSharedFlow

interface TextPickerHost {

    /**
     * The scroll listener passes each newly snapped item to the returned flow's tryEmit.
     */
    fun selectedItems(): MutableSharedFlow<String>
}
