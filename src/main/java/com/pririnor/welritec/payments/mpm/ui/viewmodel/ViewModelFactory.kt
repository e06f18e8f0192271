package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dn0.a_2
import dn0.c_2
import dn0.f_2

/**
 * 주입받은 ViewModel Provider 맵으로 ViewModel 을 생성한다.
 */
@f_2
class ViewModelFactory @a_2 constructor(
    private val viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>, c_2<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup needs the exact registered class; with no provider the result is null despite
        // type T.
        return viewModels[modelClass]?.get() as T
    }
}
