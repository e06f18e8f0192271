/*
 * Dagger factory for the unqualified Application binding; each get calls
 * ApplicationModule.provideApplication again.
 */
package di.hilt;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationFactory implements Factory<Application> {
   public final ApplicationModule module;

   public ApplicationFactory(ApplicationModule module) {
      this.module = module;
   }

   public static ApplicationFactory create(ApplicationModule module) {
      return new ApplicationFactory(module);
   }

   public static Application provideInstance(ApplicationModule instance) {
      // A null from provideApplication fails here with NullPointerException instead of being
      // injected.
      return Preconditions.checkNotNullFromProvides(instance.provideApplication());
   }

   @Override
   public Application get() {
      return provideInstance(this.module);
   }
}
