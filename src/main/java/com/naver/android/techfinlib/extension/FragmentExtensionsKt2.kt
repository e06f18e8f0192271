package com.naver.android.techfinlib.extension

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.naver.android.techfinlib.isActivityGone
import com.naver.android.techfinlib.isFragmentGone
import com.naver.android.techfinlib.scrap.FinScrapContext

/**
 * Scoped to this fragment, so the ViewModel is cleared with it; never returns null.
 */
internal inline fun <reified T: ViewModel> Fragment.getFragmentViewModel() = ViewModelProvider(this, FinScrapContext.viewModelFactory).get(
    T::class.java)

internal inline fun <reified T: ViewModel> Fragment.getActivityViewModel(): T? {
    // activity는 nullable이기 때문에 fragment의 바로 위 계층이 항상 활성화되어 있지는 않은듯
    // TODO: activity가 null이면 더는 앱을 조작할 수 없는 상태이다. 예외처리가 필요한가?
    val safeActivity = activity ?: return null

    // Pause 되었거나 비활성 상태에서는 더이상 ViewModel의 주입을 하지 않도록 한다.
    if (safeActivity.isActivityGone()) return null

    return ViewModelProvider(safeActivity, FinScrapContext.viewModelFactory)
        .get(T::class.java)
}

internal inline fun <reified T: ViewModel> Fragment.getParentViewModel(): T? {
    // parentFragment 바로 위의 활성화가 보장 될 수 없음
    val parent = parentFragment as? Fragment? ?: return null

    // parent의 activity가 항상 활성화 되어있지 않을 수 있음
    val parentActivity = parent.activity ?: return null

    // Either the parent or its activity being gone yields null instead of a ViewModel.
    if (parent.isFragmentGone()) return null
    if (parentActivity.isActivityGone()) return null

    return ViewModelProvider(parent, FinScrapContext.viewModelFactory).get(T::class.java)
}

internal fun Fragment.getStringRes(@StringRes res: Int): String {
    // Empty string when the fragment is detached and context is null.
    return context?.resources?.getString(res) ?: ""
}

internal fun Fragment.getFormattedString(@StringRes res: Int, vararg args: Any): String {
    return context?.resources?.getString(res, *args) ?: ""
}

internal fun Fragment.hideKeyboard() {
    val act = activity ?: return
    val view = act.findViewById<View>(android.R.id.content) ?: return
    val inputMethodManager =
        act.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager? ?: return
    // Uses the content view's window token; flag 0 means no extra hide flags.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

internal inline fun <reified T> Fragment.getParentOrActivity(): T? {
    val parent = parentFragment
    // A direct parent fragment wins even when it is not a T; the activity is tried only at top
    // level.
    return if (parent != null) {
        parent.parentFragment
        parent as? T
    } else {
        activity as? T
    }
}
