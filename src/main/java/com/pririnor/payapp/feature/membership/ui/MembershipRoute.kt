/*
 * Maps each child screen of the membership host to the tag used when replacing it and a factory
 * that builds a new fragment on every call.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.fragment.app.Fragment

enum class MembershipRoute(
    val tag: String,
    val fragmentFactory: () -> Fragment,
) {
    PROGRESS("MembershipProgress", { MembershipProgressFragment() }),
    EMPTY("MembershipEmpty", { MembershipEmptyFragment() }),
    DATA("MembershipData", { MembershipFragment() }),
    ERROR("MembershipError", { MembershipErrorFragment() })
}
