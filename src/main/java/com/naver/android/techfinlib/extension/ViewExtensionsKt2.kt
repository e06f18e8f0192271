package com.naver.android.techfinlib.extension

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import bindings.ValueObservable

import viewbindings.ViewBindings

import widgetbindings.AdapterViewBindings
import widgetbindings.CompoundButtonBindings
import widgetbindings.ImeActionEvent
import widgetbindings.TextViewBindings

import io.reactivex.Observable

/**
 * Only editor actions whose id is IME_ACTION_DONE pass through. Next, Search and other actions are
 * dropped.
 */
fun EditText.imeDoneActions(): Observable<ImeActionEvent> {
    return TextViewBindings.imeActionEvents(this)
        .filter { action -> action.actionId == EditorInfo.IME_ACTION_DONE }
}

fun TextView.textChanges2(): ValueObservable<CharSequence> = TextViewBindings.textChanges(this)

fun AppCompatCheckBox.checkedChanges2(): ValueObservable<Boolean> = CompoundButtonBindings.checkedChanges(this)

fun <T : Adapter> AdapterView<T>.itemSelections2(): ValueObservable<Int> = AdapterViewBindings.itemSelections(this)

fun View.clicks2(): Observable<Any> = ViewBindings.clicks(this)

var View.visible: Boolean
    /**
     * The getter is true only for VISIBLE, so INVISIBLE and GONE both read as false.
     */
    inline get() = visibility == View.VISIBLE
    inline set(newVisibility) {
        // Setting false uses GONE, so the view also gives up its layout space.
        visibility = if (newVisibility) View.VISIBLE
        else View.GONE
    }

var View.visibleOrInvisible: Boolean
    inline get() = visibility == View.VISIBLE
    inline set(newVisibility) {
        // Setting false uses INVISIBLE, so the hidden view keeps its layout space.
        visibility = if (newVisibility) View.VISIBLE
        else View.INVISIBLE
    }
