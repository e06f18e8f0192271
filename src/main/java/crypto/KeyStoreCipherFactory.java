package crypto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import keystore.TechFinKeyStoreCipher;

/**
 * Factory for TechFinKeyStoreCipher, which ScrapModule binds as the KeyStoreCipher. Each get()
 * returns a new cipher; the component caches it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class KeyStoreCipherFactory implements Factory<TechFinKeyStoreCipher> {
  @Override
  public TechFinKeyStoreCipher get() {
    return newInstance();
  }

  public static KeyStoreCipherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TechFinKeyStoreCipher newInstance() {
    return new TechFinKeyStoreCipher();
  }

  private static final class InstanceHolder {
    static final KeyStoreCipherFactory INSTANCE = new KeyStoreCipherFactory();
  }
}
