/*
 * Hands out CustomPushNotifier objects through a single shared factory. The notifier has no
 * dependencies, so create returns one holder instance and get builds a new notifier per call.
 */
package com.pririnor.payapp.firebase.fcm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FcmObjectFactory implements Factory<CustomPushNotifier> {
  @Override
  public CustomPushNotifier get() {
    return newInstance();
  }

  public static FcmObjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomPushNotifier newInstance() {
    // A new notifier on each call; the singleton scope recorded above is applied outside this
    // method.
    return new CustomPushNotifier();
  }

  public static final class InstanceHolder {
    public static final FcmObjectFactory INSTANCE = new FcmObjectFactory();
  }
}
