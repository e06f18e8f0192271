package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.android.components.ViewModelComponent"}, modules = {"com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerViewModel_HiltModules.BindsModule"})
public class WalletBannerViewModelBindsModule {
}
