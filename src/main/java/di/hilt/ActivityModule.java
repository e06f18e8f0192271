/*
 * Activity-scoped Hilt bindings: the Activity serves as the @ActivityContext Context and is
 * exposed as a FragmentActivity through a checked cast.
 */
package di.hilt;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.qualifiers.ActivityContext;

@Module
@InstallIn(ActivityComponent.class)
public abstract class ActivityModule {
  @Binds
  @ActivityContext
  public abstract Context bindActivityContext(Activity activity);

  @Provides
  @Reusable
  public static FragmentActivity provideFragmentActivity(Activity activity) {
    // A host that is not a FragmentActivity fails here with an IllegalStateException naming the
    // activity, not a bare ClassCastException.
    try {
      return (FragmentActivity) activity;
    } catch (ClassCastException e) {
      throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
    }
  }
}
