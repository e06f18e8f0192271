package com.pririnor.payapp.feature.pay.ui.transport;

import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded here. This factory builds a new WelriTecInitializer on every
 * get(), so sharing one instance depends on the component caching it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TransportWebControllerFactory implements Factory<WelriTecInitializer> {
  /**
   * Supplies the DeviceInfoProvider, which is passed first to WelriTecInitializer.
   */
  public final Provider<DeviceInfoProvider> webViewNavigatorProvider;

  /**
   * Supplies the AuthSessionInfoProvider, which is passed second to WelriTecInitializer.
   */
  public final Provider<AuthSessionInfoProvider> webViewStateProvider;

  public TransportWebControllerFactory(Provider<DeviceInfoProvider> webViewNavigatorProvider,
      Provider<AuthSessionInfoProvider> webViewStateProvider) {
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.webViewStateProvider = webViewStateProvider;
  }

  @Override
  public WelriTecInitializer get() {
    return newInstance(webViewNavigatorProvider.get(), webViewStateProvider.get());
  }

  public static TransportWebControllerFactory create(
      Provider<DeviceInfoProvider> webViewNavigatorProvider,
      Provider<AuthSessionInfoProvider> webViewStateProvider) {
    return new TransportWebControllerFactory(webViewNavigatorProvider, webViewStateProvider);
  }

  public static WelriTecInitializer newInstance(DeviceInfoProvider webViewNavigator,
      AuthSessionInfoProvider webViewState) {
    return new WelriTecInitializer(webViewNavigator, webViewState);
  }
}
