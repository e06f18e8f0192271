/*
 * Empties the activity's fragment back stack, then puts a new blank fragment into the contentRoot
 * container.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pririnor.payapp.R

internal class ContentReplacer(private val activity: FriendsShareActivity) : (String) -> Unit {
    override fun invoke(tag: String) {
        activity.run {

            supportFragmentManager.run {
                // A null name with the inclusive flag pops every back stack entry, not just the
                // top one.
                popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                beginTransaction().apply {

                    replace(R.id.contentRoot, Fragment())

                    commit()
                }
            }
        }
    }
}
