/*
 * Dagger module that binds ViewModelFactory as the ViewModelProvider.Factory and adds two view
 * models to a multibound map keyed by class.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pririnor.welritec.payments.core.card.WelriTecCardManagementViewModel
import com.pririnor.welritec.payments.core.dialog.WelriTecPaymentsPointInfoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import pelnovex.ViewModelKey
import viewmodel2.ViewModelFactory

@Module
abstract class ViewModelModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(WelriTecCardManagementViewModel::class)
    abstract fun bindCardManagementViewModel(viewModel: WelriTecCardManagementViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WelriTecPaymentsPointInfoViewModel::class)
    abstract fun bindPointInfoViewModel(viewModel: WelriTecPaymentsPointInfoViewModel): ViewModel

}
