package com.pririnor.payapp.common.extension

import androidx.fragment.app.Fragment

/**
 * True while the fragment is neither being removed nor hosted by a finishing activity, so work
 * started for it can still reach its screen.
 */
fun Fragment.isActive(): Boolean = !isRemoving && activity?.isFinishing == false

/**
 * True while the fragment can still touch its screen and host activity.
 */
fun isFragmentAlive(fragment: Fragment): Boolean = fragment.isActive()

@JvmName("isAlive")
fun Fragment.isFragmentAlive(): Boolean = isFragmentAlive(this)
