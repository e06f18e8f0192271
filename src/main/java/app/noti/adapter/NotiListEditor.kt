package app.noti.adapter

import com.pririnor.payapp.feature.noti.rv.SelectAllMode

/** Edit (delete) mode of the notification list, as the adapter reads and changes it. */
interface NotiListEditor {
    fun isEditMode(): Boolean
    fun setSelectAllMode(mode: SelectAllMode)
    fun selectedIds(): MutableSet<String>
}
