/*
 * Produces CertSignApi objects. create() always returns the same factory from its holder, and both
 * get() and newInstance call the no-argument constructor, so each call gives a new object.
 */
package com.naver.android.techfinlib.retrofit.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetrofitApiFactory implements Factory<CertSignApi> {
  @Override
  public CertSignApi get() {
    return newInstance();
  }

  public static RetrofitApiFactory create() {
    return InstanceHolder.instance();
  }

  public static CertSignApi newInstance() {
    return new CertSignApi();
  }

  public static final class InstanceHolder {
    /**
     * Created once, the first time the holder class is used.
     */
    public static final RetrofitApiFactory INSTANCE = new RetrofitApiFactory();

    public static RetrofitApiFactory instance() {
      return INSTANCE;
    }
  }
}
