package legacy;

import android.content.Context;

import dagger.internal.QualifierMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.s_2;
import dagger.internal.w_2;

/**
 * Every get() reads contextProvider again and returns a new ContextHolder. No instance is kept by
 * this factory.
 */
@e_2
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@w_2
public final class ContextHolderFactory implements h_2<ContextHolder> {
  public final s_2<Context> contextProvider;

  public ContextHolderFactory(s_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHolder get() {
    return provide(contextProvider.get());
  }

  public static ContextHolderFactory create(s_2<Context> contextProvider) {
    return new ContextHolderFactory(contextProvider);
  }

  /**
   * Static, so a ContextHolder can be built from a Context without a factory instance.
   */
  public static ContextHolder provide(Context context) {
    return new ContextHolder(context);
  }
}
