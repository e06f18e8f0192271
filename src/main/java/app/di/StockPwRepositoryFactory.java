/*
 * Supplies a StockPwRepository via provideStockPwRepository on ScrapModule's Companion object.
 * create() returns the single holder instance, which the JVM initialises on first access. Each
 * get() calls the module and throws if the result is null.
 */
package app.di;

import com.naver.android.techfinlib.repository.StockPwRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StockPwRepositoryFactory implements Factory<StockPwRepository> {
  @Override
  public StockPwRepository get() {
    return provideRepository();
  }

  public static StockPwRepositoryFactory create() {
    return StockPwRepositoryHolder.getInstance();
  }

  /**
   * Static so it can be used without a factory; get() forwards to it.
   */
  public static StockPwRepository provideRepository() {
    return Preconditions.checkNotNullFromProvides(ScrapModule.Companion.provideStockPwRepository());
  }

  public static final class StockPwRepositoryHolder {
    public static final StockPwRepositoryFactory INSTANCE = new StockPwRepositoryFactory();

    public static StockPwRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
