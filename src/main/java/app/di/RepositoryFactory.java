/*
 * Wraps a FamsAccountService into a FamsAccountRepository via FamsModule's companion
 * provideFamsAccountRepository, fetching the service from its provider on each get(). The factory
 * caches nothing itself, so each call reaches the module again.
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
public final class RepositoryFactory implements Factory<FamsAccountRepository> {
    public final dagger.internal.Provider<FamsAccountService> famsAccountServiceProvider;

    public RepositoryFactory(dagger.internal.Provider<FamsAccountService> famsAccountServiceProvider) {
        this.famsAccountServiceProvider = famsAccountServiceProvider;
    }

    public static RepositoryFactory create(dagger.internal.Provider<FamsAccountService> famsAccountServiceProvider) {
        return new RepositoryFactory(famsAccountServiceProvider);
    }

    public static FamsAccountRepository provideRepository(FamsAccountService famsAccountService) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(FamsModule.Companion.provideFamsAccountRepository(famsAccountService));
    }

    @Override
    public FamsAccountRepository get() {
        return provideRepository(this.famsAccountServiceProvider.get());
    }
}
