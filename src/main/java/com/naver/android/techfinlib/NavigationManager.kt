/*
 * Drives fragment navigation inside R.id.fragment_container of a FragmentActivity and keeps a
 * static reference to the current fragment, which callers assign and clear. Every operation does
 * nothing when the activity is null or finishing, and the Boolean ones then return false.
 * showFragment replaces the container content without touching currentFragment, and navigateBack
 * finishes the activity instead of popping its last entry.
 */
package com.naver.android.techfinlib

import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import logging.Logger

@SuppressLint("StaticFieldLeak")
object NavigationManager {

	private const val TAG = "NavigationManager"
	var currentFragment: Fragment? = null
		set(value) {
			value?.let { Logger.log(TAG, "currentFragment is ${it.javaClass.simpleName}") }
			field = value
		}

	fun clearCurrentFragment() {
		currentFragment = null
	}

	fun clearBackStack(activity: FragmentActivity?) {
		if (activity == null || activity.isFinishing) {
			return
		}
		// pop the whole back stack
		activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
		clearCurrentFragment()
	}

	fun showFragment(
		activity: FragmentActivity?,
		tobeShow: Fragment,
		addBackstack: Boolean = true
	) {
		if (activity == null || activity.isFinishing) {
			return
		}
		activity.supportFragmentManager.beginTransaction().apply {
			// Animations are set only when a current fragment is recorded and the new one
			// implements AnimationTransition, so the first fragment shown appears without them.
			currentFragment?.let { showing ->
				if (tobeShow is AnimationTransition) {
					setCustomAnimations(tobeShow.enter, tobeShow.exit, tobeShow.popEnter, tobeShow.popExit)
				}
			}

			replace(R.id.fragment_container, tobeShow, tobeShow.javaClass.getSimpleName())
			Logger.log(TAG, "stackName = ${tobeShow.javaClass.simpleName}")
			if (addBackstack) {
				addToBackStack(tobeShow.javaClass.simpleName)
			}
			commit()
		}
	}

	fun navigateBack(activity: FragmentActivity?): Boolean {
		if (activity == null) {
			return false
		}
		if (activity.isFinishing) {
			return false
		}

		// With 0 entries nothing happens, but true is still returned. With 1 entry the activity
		// finishes, passing RESULT_OK when it is a TechFinMainActivity. With 2 or more, the top
		// entry is popped.
		when (activity.supportFragmentManager.backStackEntryCount) {
			0 -> {}
			1 -> (activity as? TechFinMainActivity)?.finishWithResult(Activity.RESULT_OK) ?: activity.finish()
			else -> activity.supportFragmentManager.popBackStack()
		}
		return true
	}

	fun popBackStack(activity: FragmentActivity?): Boolean {
		if (activity == null) {
			return false
		}
		if (activity.isFinishing) {
			return false
		}

		activity.supportFragmentManager.popBackStack()
		return true
	}
}
