/*
 * Builds ContextHolder instances from a Context provider. get fetches the Context and passes it to
 * provide, which creates a new ContextHolder on every call. create only wraps the provider.
 */
package legacy;

import android.content.Context;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ContextHolderFactory implements Factory<ContextHolder> {
  public final Provider<Context> contextProvider;

  public ContextHolderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHolder get() {
    // No caching happens here: each get call asks the provider again and returns a separate
    // ContextHolder.
    return provide(contextProvider.get());
  }

  public static ContextHolderFactory create(Provider<Context> contextProvider) {
    return new ContextHolderFactory(contextProvider);
  }

  public static ContextHolder provide(Context context) {
    return new ContextHolder(context);
  }
}
