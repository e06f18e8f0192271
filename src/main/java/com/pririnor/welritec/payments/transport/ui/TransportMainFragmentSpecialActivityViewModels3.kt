/*
 * Returns the host activity's default ViewModelProvider factory on each call; requireActivity
 * throws when the fragment has no activity.
 */
package com.pririnor.welritec.payments.transport.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TransportMainFragmentSpecialActivityViewModels3(
  private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
