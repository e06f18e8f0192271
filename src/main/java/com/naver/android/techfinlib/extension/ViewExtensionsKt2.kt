/*
 * Adds Kotlin extension helpers that expose RxBinding2 event streams for text fields, check boxes,
 * adapter views and clicks, plus Boolean properties that show or hide a view.
 */
package com.naver.android.techfinlib.extension

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.jakewharton.rxbinding2.InitialValueObservable

import com.jakewharton.rxbinding2.view.RxView

import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable

/**
 * Only editor actions whose id is IME_ACTION_DONE reach subscribers; Next, Search, Go and other
 * actions are dropped by the filter.
 */
fun EditText.imeDoneActions(): Observable<TextViewEditorActionEvent> {
    return RxTextView.editorActionEvents(this)
        .filter { action -> action.actionId() == EditorInfo.IME_ACTION_DONE }
}

fun TextView.textChanges2(): InitialValueObservable<CharSequence> = RxTextView.textChanges(this)

fun AppCompatCheckBox.checkedChanges2(): InitialValueObservable<Boolean> = RxCompoundButton.checkedChanges(this)

fun <T : Adapter> AdapterView<T>.itemSelections2(): InitialValueObservable<Int> = RxAdapterView.itemSelections(this)

fun View.clicks2(): Observable<Any> = RxView.clicks(this)

/**
 * Reading gives false for both INVISIBLE and GONE, while writing false always sets GONE, so the
 * view also stops taking layout space.
 */
var View.visible: Boolean
    inline get() = visibility == View.VISIBLE
    inline set(newVisibility) {
        visibility = if (newVisibility) View.VISIBLE
        else View.GONE
    }

/**
 * Same getter as visible, but writing false sets INVISIBLE, so the hidden view keeps its place in
 * the layout.
 */
var View.visibleOrInvisible: Boolean
    inline get() = visibility == View.VISIBLE
    inline set(newVisibility) {
        visibility = if (newVisibility) View.VISIBLE
        else View.INVISIBLE
    }
