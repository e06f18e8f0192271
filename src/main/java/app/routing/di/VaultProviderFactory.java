/*
 * Produces the WebViewRepository binding from a DataLayerManager by routing it through
 * WebViewModule.provideWebViewResources. get() fetches the manager from apiProvider and calls the
 * static provideVault, which turns a null repository into a NullPointerException. Scope and
 * qualifier metadata are both empty, so the binding is unqualified and unscoped, and each get()
 * call runs the module method again.
 */
package app.routing.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import datalayer.DataLayerManager;
import com.pririnor.payapp.feature.webview.domain.repository.WebViewRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VaultProviderFactory implements Factory<WebViewRepository> {
  public final Provider<DataLayerManager> apiProvider;

  public VaultProviderFactory(Provider<DataLayerManager> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static VaultProviderFactory create(Provider<DataLayerManager> apiProvider) {
    return new VaultProviderFactory(apiProvider);
  }

  /**
   * Static, so it needs no factory instance. The repository comes from WebViewModule.INSTANCE and
   * is passed through Preconditions.checkNotNullFromProvides.
   */
  public static WebViewRepository provideVault(DataLayerManager api) {
    return Preconditions.checkNotNullFromProvides(WebViewModule.INSTANCE.provideWebViewResources(api));
  }

  @Override
  public WebViewRepository get() {
    // Whether the manager is shared between calls depends on how apiProvider was built, not on
    // this factory.
    return provideVault(apiProvider.get());
  }
}
