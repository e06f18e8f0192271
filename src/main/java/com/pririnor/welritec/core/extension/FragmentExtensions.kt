package com.pririnor.welritec.core.extension

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the dialog unless the manager has already saved its state, where show() would throw.
 */
fun DialogFragment.showFragment(fragmentManager: FragmentManager, tag: String) {
    if (!fragmentManager.isStateSaved) {
        show(fragmentManager, tag)
    }
}

/**
 * Registers the callback with the activity's back dispatcher for as long as this fragment lives.
 */
fun Fragment.addOnBackPressedCallback(callback: OnBackPressedCallback) {
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
}

fun Fragment.addOnBackPressedCallback(onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(this) { onBackPressed() }
}

fun ComponentActivity.addOnBackPressedCallback(onBackPressed: () -> Unit) {
    onBackPressedDispatcher.addCallback(this) { onBackPressed() }
}

/**
 * Runs block once the view has been laid out, in the scope of the lifecycle that owns the view.
 */
fun View.launchAfterMeasuredWithLifecycle(block: suspend CoroutineScope.() -> Unit) {
    doOnLayout { view ->
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(block = block)
    }
}

/**
 * True while this fragment's lifecycle is at [state] or past it.
 */
fun Fragment.isAtLeast(state: Lifecycle.State): Boolean = lifecycle.currentState.isAtLeast(state)

/**
 * Whether the fragment may still show a dialog: it is attached and its state is not saved yet.
 */
fun isStateSafe(fragment: Fragment): Boolean = fragment.isAdded && !fragment.isStateSaved
