/*
 * Creates a FamsAccountRepository by handing the service from its provider to FamsModule's static
 * provideFamsAccountRepository. The component uses it over the cached FamsAccountService and wraps
 * it in DoubleCheck, so one repository exists per component, while this class alone would call the
 * module on every get().
 */
package app.di;

import com.naver.android.techfinlib.repository.FamsAccountRepository;
import com.naver.android.techfinlib.retrofit.api.FamsAccountService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitRepositoryFactory implements Factory<FamsAccountRepository> {
    public final dagger.internal.Provider<FamsAccountService> famsAccountServiceProvider;

    public RetrofitRepositoryFactory(dagger.internal.Provider<FamsAccountService> famsAccountServiceProvider) {
        this.famsAccountServiceProvider = famsAccountServiceProvider;
    }

    public static RetrofitRepositoryFactory create(dagger.internal.Provider<FamsAccountService> famsAccountServiceProvider) {
        return new RetrofitRepositoryFactory(famsAccountServiceProvider);
    }

    public static FamsAccountRepository provideRetrofitRepository(FamsAccountService famsAccountService) {
        // A null result from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(FamsModule.provideFamsAccountRepository(famsAccountService));
    }

    @Override
    public FamsAccountRepository get() {
        return provideRetrofitRepository(this.famsAccountServiceProvider.get());
    }
}
