/*
 * Registers the three MPM view models in a multibound map keyed by ViewModelKey class. It also
 * exposes ViewModelFactory as the ViewModelProvider.Factory binding.
 */
package mpm.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastViewModel
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmPreconditionViewModel
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import pelnovex.ViewModelKey

@Module
abstract class MpmViewModelModule {

    /**
     * Each key must be unique across the graph, because Dagger fails the build on duplicate map
     * keys; adding a view model means adding another method like this one.
     */
    @ViewModelKey(MpmStackableToastViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindStackableToastViewModel(
        viewModel: MpmStackableToastViewModel
    ): ViewModel

    @ViewModelKey(MpmPaymentViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPaymentViewModel(
        viewModel: MpmPaymentViewModel
    ): ViewModel

    @ViewModelKey(MpmPreconditionViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPreconditionViewModel(
        viewModel: MpmPreconditionViewModel
    ): ViewModel
    @Binds
    internal abstract fun bindViewModelFactory(
        factory: ViewModelFactory
    ): ViewModelProvider.Factory
}
