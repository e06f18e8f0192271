/*
 * Dagger factory that builds a ViewModelFactory from a provider of the map from ViewModel class to
 * ViewModel provider. get resolves the map on each call and hands it to newInstance, so every call
 * yields a new factory; create is the static entry point that wraps the map provider.
 */
package viewmodel2;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
    this.providerMap = providerMap;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(providerMap.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
    return new ViewModelFactoryProvider(providerMap);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    // The raw Map cast lets the wildcard-typed map pass into the ViewModelFactory constructor.
    return new ViewModelFactory((Map) providerMap);
  }
}
