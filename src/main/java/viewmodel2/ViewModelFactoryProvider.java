package viewmodel2;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.v_2;

import di.Provider2;

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@e_2
@v_2
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  public final Provider2<Map<Class<? extends ViewModel>, Provider2<ViewModel>>> providerMap;

  public ViewModelFactoryProvider(
      Provider2<Map<Class<? extends ViewModel>, Provider2<ViewModel>>> providerMap) {
    this.providerMap = providerMap;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(providerMap.get());
  }

  public static ViewModelFactoryProvider create(
      Provider2<Map<Class<? extends ViewModel>, Provider2<ViewModel>>> providerMap) {
    return new ViewModelFactoryProvider(providerMap);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider2<ViewModel>> providerMap) {
    return new ViewModelFactory(providerMap);
  }
}
