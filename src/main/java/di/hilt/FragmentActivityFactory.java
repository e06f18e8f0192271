/*
 * Dagger factory that takes the current Activity from its provider on each get and casts it
 * through ActivityModule.provideFragmentActivity.
 */
package di.hilt;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@ScopeMetadata(
   "dagger.Reusable"
)
@DaggerGenerated
@QualifierMetadata
public final class FragmentActivityFactory implements Factory<FragmentActivity> {
   public final Provider<Activity> activityProvider;

   public FragmentActivityFactory(Provider<Activity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   public static FragmentActivityFactory create(Provider<Activity> activityProvider) {
      return new FragmentActivityFactory(activityProvider);
   }

   public static FragmentActivity provideInstance(Activity activity) {
      // The @Reusable scope in the metadata is applied by the component, not here; this factory
      // keeps no value, and a null activity fails in checkNotNullFromProvides.
      return Preconditions.checkNotNullFromProvides(ActivityModule.provideFragmentActivity(activity));
   }

   @Override
   public FragmentActivity get() {
      return provideInstance(this.activityProvider.get());
   }
}
