/*
 * Turns a FamsAccountApi into a FamsAccountService through FamsModule's static
 * provideFamsAccountService. The component in this package creates it with ApiInterceptorFactory
 * as the API source and wraps it in DoubleCheck, so the service is built once per component. This
 * class does no caching of its own and calls the module on every get().
 */
package app.di;

import com.naver.android.techfinlib.retrofit.api.FamsAccountApi;
import com.naver.android.techfinlib.retrofit.api.FamsAccountService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApiClientProvider implements Factory<FamsAccountService> {
    public final dagger.internal.Provider<FamsAccountApi> famsAccountApiProvider;

    public ApiClientProvider(dagger.internal.Provider<FamsAccountApi> famsAccountApiProvider) {
        this.famsAccountApiProvider = famsAccountApiProvider;
    }

    public static ApiClientProvider create(dagger.internal.Provider<FamsAccountApi> famsAccountApiProvider) {
        return new ApiClientProvider(famsAccountApiProvider);
    }

    public static FamsAccountService provideApi(FamsAccountApi famsAccountApi) {
        // A null from the module becomes a NullPointerException here rather than being passed on.
        return Preconditions.checkNotNullFromProvides(FamsModule.provideFamsAccountService(famsAccountApi));
    }

    @Override
    public FamsAccountService get() {
        return provideApi(this.famsAccountApiProvider.get());
    }
}
