package selection

import com.pririnor.payapp.feature.noti.rv.SelectAllMode

/** Selection state of an editable list, kept where it survives the screen (the list's view model). */
interface SelectionHolder {
    var selectAllMode: SelectAllMode
    fun getSelectedMessageIds(): Set<String>
    fun getIsSelectAllChecked(): Boolean
    fun setIsSelectAllChecked(checked: Boolean)
}
