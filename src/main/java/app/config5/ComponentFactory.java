/*
 * Supplies TcProvider instances: get and createComponent each build a new one, while getInstance
 * returns the single factory kept in Holder.
 */
package app.config5;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComponentFactory implements Factory<TcProvider> {
  public static ComponentFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static TcProvider createComponent() {
    return new TcProvider();
  }

  @Override
  public TcProvider get() {
    return createComponent();
  }

  /**
   * Holder delays creating INSTANCE until getInstance first touches it.
   */
  public static final class Holder {
    public static final ComponentFactory INSTANCE = new ComponentFactory();
  }
}
