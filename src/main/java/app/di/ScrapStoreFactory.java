/*
 * Provides ScrapConfig from ScrapModule.provideScrapRepository with no inputs. create() hands out
 * one shared, stateless factory object, and each get() calls the module again, which leaves
 * caching to the component's DoubleCheck wrapper.
 */
package app.di;

import com.naver.android.techfinlib.scrap.ScrapConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ScrapStoreFactory implements Factory<ScrapConfig> {
    public static ScrapStoreFactory create() {
        return ScrapStoreFactoryHolder.getInstance();
    }

    public static ScrapConfig provideScrapStore() {
        return Preconditions.checkNotNullFromProvides(ScrapModule.provideScrapRepository());
    }

    @Override
    public ScrapConfig get() {
        return provideScrapStore();
    }

    // Holds the single shared factory instance.
    public static final class ScrapStoreFactoryHolder {
        /**
         * Initialized when the holder class is first used, under the JVM's class-initialization
         * lock, so concurrent create() calls still see one object.
         */
        public static final ScrapStoreFactory INSTANCE = new ScrapStoreFactory();

        public static ScrapStoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
