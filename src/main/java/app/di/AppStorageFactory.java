/*
 * Supplies an AppStorage for injection. get() asks the held provider for a JobDispatchers, then
 * passes it to AppStorageModule.createAppStorage. A new value is built on every get() call,
 * because the Singleton scope in the annotation is not applied inside this class.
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
public final class AppStorageFactory implements Factory<AppStorage> {
  /**
   * Queried on each get() call; the factory keeps no resolved JobDispatchers of its own.
   */
  public final Provider<JobDispatchers> scrapProvider;

  public AppStorageFactory(Provider<JobDispatchers> scrapProvider) {
    this.scrapProvider = scrapProvider;
  }

  @Override
  public AppStorage get() {
    return provideAppStorage(scrapProvider.get());
  }

  public static AppStorageFactory create(Provider<JobDispatchers> scrapProvider) {
    return new AppStorageFactory(scrapProvider);
  }

  /**
   * Preconditions throws if the module returns null, so get() never hands out null.
   */
  public static AppStorage provideAppStorage(JobDispatchers scrap) {
    return Preconditions.checkNotNullFromProvides(AppStorageModule.createAppStorage(scrap));
  }
}
