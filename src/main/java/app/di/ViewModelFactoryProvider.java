/*
 * Creates a ViewModelFactory from the map of view-model classes to providers. get() reads the map
 * from its provider and passes it to the ViewModelFactory constructor. Because the map holds
 * providers, building the factory builds no view model. The component caches the result, so the
 * map is read only once per component.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
    public final dagger.internal.Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> viewModelMapProvider;

    public ViewModelFactoryProvider(dagger.internal.Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> viewModelMapProvider) {
        this.viewModelMapProvider = viewModelMapProvider;
    }

    public static ViewModelFactoryProvider create(dagger.internal.Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> viewModelMapProvider) {
        return new ViewModelFactoryProvider(viewModelMapProvider);
    }

    public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>> viewModelMap) {
        // The raw Map cast drops the generic types to fit the constructor. The same map object is
        // passed, not a copy.
        return new ViewModelFactory((Map) viewModelMap);
    }

    @Override
    public ViewModelFactory get() {
        // Fetches the map anew on each call. Only the component's DoubleCheck wrapper limits this
        // to one fetch.
        return newInstance(this.viewModelMapProvider.get());
    }
}
