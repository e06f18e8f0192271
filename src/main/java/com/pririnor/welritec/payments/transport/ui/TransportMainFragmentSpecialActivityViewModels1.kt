/*
 * Returns the host activity's ViewModelStore, which scopes view models to the activity;
 * requireActivity throws if the fragment is detached.
 */
package com.pririnor.welritec.payments.transport.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class TransportMainFragmentSpecialActivityViewModels1(
  private val fragment: Fragment
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
