/*
 * Returns the wrapped fragment itself, for APIs that ask for an owner-producing function.
 */
package com.pririnor.welritec.payments.transport.ui

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
