/*
 * Supplies a CoroutineContext by resolving a JobDispatchers from the provider and handing it to
 * the static ScrapModule.provideCoroutineContext. A fresh module call happens on every get().
 * create() builds a new factory around the given provider instead of sharing one.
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
public final class ScrapCoroutineScopeFactory implements Factory<CoroutineContext> {
  /**
   * Read on each get() call, so the factory holds no dispatchers itself.
   */
  public final Provider<JobDispatchers> scrapProvider;

  public ScrapCoroutineScopeFactory(Provider<JobDispatchers> scrapProvider) {
    this.scrapProvider = scrapProvider;
  }

  @Override
  public CoroutineContext get() {
    return provideScope(scrapProvider.get());
  }

  /**
   * The returned value is a CoroutineContext; a null from the module throws here.
   */
  public static CoroutineContext provideScope(JobDispatchers scrap) {
    return Preconditions.checkNotNullFromProvides(ScrapModule.provideCoroutineContext(scrap));
  }

  public static ScrapCoroutineScopeFactory create(Provider<JobDispatchers> scrapProvider) {
    return new ScrapCoroutineScopeFactory(scrapProvider);
  }
}
