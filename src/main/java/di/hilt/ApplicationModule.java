/*
 * Singleton-component module that holds the context it was built with. It offers that context as
 * @ApplicationContext and derives the Application from it.
 */
package di.hilt;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class ApplicationModule {
   public final Context applicationContext;

   public ApplicationModule(Context applicationContext) {
      this.applicationContext = applicationContext;
   }

   @ApplicationContext
   @Provides
   public Context provideContext() {
      return this.applicationContext;
   }

   @Provides
   public Application provideApplication() {
      // The Application is looked up from the stored context through Hilt's Contexts helper on
      // each call, not kept in a field.
      return Contexts.getApplication(this.applicationContext);
   }
}
