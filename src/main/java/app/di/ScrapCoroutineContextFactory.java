/*
 * Supplies a CoroutineContext built from a JobDispatchers. get() resolves the dispatchers from the
 * held provider, then passes them to provideCoroutineContext on ScrapModule's Companion object.
 * create() makes a new factory per call because the provider is per-instance state. The result is
 * null-checked on every call.
 */
package app.di;

import com.naver.android.techfinlib.scrap.JobDispatchers;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;
import kotlin.coroutines.CoroutineContext;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScrapCoroutineContextFactory implements Factory<CoroutineContext> {
  /**
   * Consulted on each get(); no dispatchers value is stored between calls.
   */
  public final Provider<JobDispatchers> scrapProvider;

  public ScrapCoroutineContextFactory(Provider<JobDispatchers> scrapProvider) {
    this.scrapProvider = scrapProvider;
  }

  @Override
  public CoroutineContext get() {
    return provideCoroutineContext(scrapProvider.get());
  }

  public static ScrapCoroutineContextFactory create(Provider<JobDispatchers> scrapProvider) {
    return new ScrapCoroutineContextFactory(scrapProvider);
  }

  /**
   * Preconditions throws if the module returns null for the given dispatchers.
   */
  public static CoroutineContext provideCoroutineContext(JobDispatchers scrap) {
    return Preconditions.checkNotNullFromProvides(ScrapModule.Companion.provideCoroutineContext(scrap));
  }
}
