/*
 * Provides StockPwRepository from ScrapModule.provideStockPwRepository with no inputs. create()
 * returns one shared factory object, and get() asks the module each time. The component wraps it
 * in DoubleCheck, so the repository is kept once per component.
 */
package app.di;

import com.naver.android.techfinlib.repository.StockPwRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StockPwRepositoryFactory2 implements Factory<StockPwRepository> {
    public static StockPwRepositoryFactory2 create() {
        return StockPwRepositoryFactoryHolder.getInstance();
    }

    public static StockPwRepository provideStockPwRepository() {
        // A null from the module raises NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(ScrapModule.provideStockPwRepository());
    }

    @Override
    public StockPwRepository get() {
        return provideStockPwRepository();
    }

    // Holds the single shared factory instance.
    public static final class StockPwRepositoryFactoryHolder {
        /**
         * Created on first use of the holder class, so no factory object exists until create()
         * runs.
         */
        public static final StockPwRepositoryFactory2 INSTANCE = new StockPwRepositoryFactory2();

        public static StockPwRepositoryFactory2 getInstance() {
            return INSTANCE;
        }
    }
}
