package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.fragment.app.Fragment

/**
 * viewModels() 의 기본 owner producer: Fragment 자신을 반환한다.
 */
class ViewModelsDefault1(private val thisViewModels: Fragment) : () -> Fragment {
    /**
     * The fragment itself becomes the owner, so ViewModels share this fragment's ViewModelStore.
     */
    override fun invoke(): Fragment = thisViewModels
}
