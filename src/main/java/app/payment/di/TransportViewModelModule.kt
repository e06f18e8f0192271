/*
 * Puts a view model factory and a map of view models into the graph. Each @IntoMap binding adds an
 * entry keyed by its ViewModelKey class, giving a map from ViewModel class to provider.
 * ViewModelFactory is bound as the singleton ViewModelProvider.Factory.
 */
package app.payment.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pririnor.welritec.payments.transport.viewmodel.TransportChargeViewModel
import com.pririnor.welritec.payments.transport.viewmodel.TransportIssueViewModel
import com.pririnor.welritec.payments.transport.viewmodel.TransportRefundWithdrawalMainViewModel
import com.pririnor.welritec.payments.transport.viewmodel.TransportRefundWithdrawalViewModel
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Singleton
import dagger.multibindings.IntoMap
import app.extra.ExtraViewModel
import dagger.Binds
import dagger.Module

@Module
internal abstract class TransportViewModelModule {
    /**
     * The factory is a component singleton, but the map entries below carry no scope of their own
     * here.
     */
    @Binds
    @Singleton
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(TransportViewModel::class)
    abstract fun bindTransportViewModel(viewModel: TransportViewModel): ViewModel

    /**
     * ExtraViewModel from another package joins the same map; a second binding with the same key
     * anywhere in the component fails at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExtraViewModel::class)
    abstract fun bindOtherViewModel(viewModel: ExtraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransportChargeViewModel::class)
    abstract fun bindChargeViewModel(viewModel: TransportChargeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransportIssueViewModel::class)
    abstract fun bindIssueViewModel(viewModel: TransportIssueViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransportRefundWithdrawalViewModel::class)
    abstract fun bindRefundWithdrawalViewModel(viewModel: TransportRefundWithdrawalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransportRefundWithdrawalMainViewModel::class)
    abstract fun bindRefundWithdrawalMainViewModel(viewModel: TransportRefundWithdrawalMainViewModel): ViewModel
}
