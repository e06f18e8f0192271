package textpicker

import kotlinx.coroutines.flow.o_2

interface TextPickerHost {

    /**
     * The scroll listener passes each newly snapped item to the returned object's d.
     */
    fun selectedItems(): o_2<String>
}
