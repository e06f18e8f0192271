/*
 * Provides a CorpInfoRepository from ScrapModule's companion provideCorpInfoRepository, with no
 * inputs. create() returns a single shared factory object, and each get() calls the module again
 * because nothing is cached here.
 */
package app.di;

import com.naver.android.techfinlib.repository.CorpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TechfinRepositoryFactory implements Factory<CorpInfoRepository> {
    public static CorpInfoRepository provideTechfinRepository() {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(ScrapModule.Companion.provideCorpInfoRepository());
    }

    public static TechfinRepositoryFactory create() {
        return TechfinRepositoryFactory.TechfinRepositoryFactoryHolder.getInstance();
    }

    @Override
    public CorpInfoRepository get() {
        return provideTechfinRepository();
    }

    // Holds the single shared factory instance.
    public static final class TechfinRepositoryFactoryHolder {
        /**
         * The JVM initializes this field once, on first access to the holder class.
         */
        public static final TechfinRepositoryFactory INSTANCE = new TechfinRepositoryFactory();

        public static TechfinRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
