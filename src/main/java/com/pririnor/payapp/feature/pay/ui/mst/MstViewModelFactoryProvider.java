/*
 * Dagger factory that builds MstProviderImpl from a DeviceInfoProvider, an AuthSessionInfoProvider
 * and an AppInfo2. get() resolves the three providers and calls newInstance, which passes the
 * values in the same order to the MstProviderImpl constructor.
 */
package com.pririnor.payapp.feature.pay.ui.mst;

import app.info.AppInfo2;
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class MstViewModelFactoryProvider implements Factory<MstProviderImpl> {
    /**
     * Supplies the DeviceInfoProvider, the first constructor argument. The next two fields supply
     * the AuthSessionInfoProvider and the AppInfo2.
     */
    public final Provider<DeviceInfoProvider> webViewProvider;

    public final Provider<AuthSessionInfoProvider> webViewClientProvider;

    public final Provider<AppInfo2> mstRepositoryProvider;

    public MstViewModelFactoryProvider(Provider<DeviceInfoProvider> webViewProvider,
                                       Provider<AuthSessionInfoProvider> webViewClientProvider, Provider<AppInfo2> mstRepositoryProvider) {
        this.webViewProvider = webViewProvider;
        this.webViewClientProvider = webViewClientProvider;
        this.mstRepositoryProvider = mstRepositoryProvider;
    }

    /**
     * Resolves all three providers on each call, so an unscoped binding yields a new
     * MstProviderImpl every time.
     */
    @Override
    public MstProviderImpl get() {
        return newInstance(webViewProvider.get(), webViewClientProvider.get(), mstRepositoryProvider.get());
    }

    public static MstViewModelFactoryProvider create(
            Provider<DeviceInfoProvider> webViewProvider,
            Provider<AuthSessionInfoProvider> webViewClientProvider,
            Provider<AppInfo2> mstRepositoryProvider) {
        return new MstViewModelFactoryProvider(webViewProvider, webViewClientProvider, mstRepositoryProvider);
    }

    /**
     * Builds the object directly from values already in hand, with no checks, keeping the argument
     * order of the MstProviderImpl constructor.
     */
    public static MstProviderImpl newInstance(DeviceInfoProvider webView,
                                              AuthSessionInfoProvider webViewClient,
                                              AppInfo2 mstRepository) {
        return new MstProviderImpl(webView, webViewClient, mstRepository);
    }
}
