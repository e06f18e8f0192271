/*
 * Builds a FamsAccountService from a FamsAccountApi. get() takes the API from the stored provider
 * and hands it to FamsModule's companion. create() and the constructor only store that provider.
 * Nothing is cached here, so any single instance for the Singleton scope must come from a wrapper
 * such as DoubleCheck.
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
public final class ApiClientFactory implements Factory<FamsAccountService> {
    /**
     * Read only inside get(), so no API object is requested until a service is.
     */
    public final dagger.internal.Provider<FamsAccountApi> famsAccountApiProvider;

    public ApiClientFactory(dagger.internal.Provider<FamsAccountApi> famsAccountApiProvider) {
        this.famsAccountApiProvider = famsAccountApiProvider;
    }

    public static ApiClientFactory create(dagger.internal.Provider<FamsAccountApi> famsAccountApiProvider) {
        return new ApiClientFactory(famsAccountApiProvider);
    }

    public static FamsAccountService provideApiClient(FamsAccountApi famsAccountApi) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // callers never receive a null service.
        return Preconditions.checkNotNullFromProvides(FamsModule.Companion.provideFamsAccountService(famsAccountApi));
    }

    @Override
    public FamsAccountService get() {
        return provideApiClient(this.famsAccountApiProvider.get());
    }
}
