/*
 * Dagger factory for the @ApplicationContext Context. get calls ApplicationModule.provideContext
 * on every call and caches nothing, since no scope is recorded.
 */
package di.hilt;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<Context> {
   public final ApplicationModule module;

   public ApplicationContextFactory(ApplicationModule module) {
      this.module = module;
   }

   public static ApplicationContextFactory create(ApplicationModule module) {
      return new ApplicationContextFactory(module);
   }

   public static Context provideInstance(ApplicationModule instance) {
      // Throws NullPointerException if provideContext returns null, so a null never reaches an
      // injection site.
      return Preconditions.checkNotNullFromProvides(instance.provideContext());
   }

   @Override
   public Context get() {
      return provideInstance(this.module);
   }
}
