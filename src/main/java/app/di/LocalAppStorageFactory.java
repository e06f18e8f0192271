/*
 * Supplies an AppStorage through AppStorageModule.Companion.createAppStorage. get() first resolves
 * a JobDispatchers from the provider, then hands it to the module and null-checks the result.
 * create() allocates a new factory each time, because each instance carries its own provider.
 */
package app.di;

import com.naver.android.techfinlib.appstorage.AppStorage;
import com.naver.android.techfinlib.scrap.JobDispatchers;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalAppStorageFactory implements Factory<AppStorage> {
  /**
   * Asked for a JobDispatchers on every get(); nothing is cached here.
   */
  public final Provider<JobDispatchers> scrapProvider;

  public LocalAppStorageFactory(Provider<JobDispatchers> scrapProvider) {
    this.scrapProvider = scrapProvider;
  }

  @Override
  public AppStorage get() {
    return provideAppStorage(scrapProvider.get());
  }

  public static LocalAppStorageFactory create(Provider<JobDispatchers> scrapProvider) {
    return new LocalAppStorageFactory(scrapProvider);
  }

  public static AppStorage provideAppStorage(JobDispatchers scrap) {
    return Preconditions.checkNotNullFromProvides(AppStorageModule.Companion.createAppStorage(scrap));
  }
}
