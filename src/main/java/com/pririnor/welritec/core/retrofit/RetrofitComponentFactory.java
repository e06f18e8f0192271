/*
 * Produces SdkHeaderInterceptor objects, whose constructor takes no arguments. create() returns
 * one shared factory from InstanceHolder, and each get() delegates to newInstance() for a new
 * interceptor.
 */
package com.pririnor.welritec.core.retrofit;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetrofitComponentFactory implements Factory<SdkHeaderInterceptor> {
    public static RetrofitComponentFactory create() {
        return InstanceHolder.getInstance();
    }

    public static SdkHeaderInterceptor newInstance() {
        return new SdkHeaderInterceptor();
    }

    @Override
    public SdkHeaderInterceptor get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Initialized with InstanceHolder on first access, so every create() call returns this
         * same factory object.
         */
        public static final RetrofitComponentFactory instance = new RetrofitComponentFactory();

        public static RetrofitComponentFactory getInstance() {
            return instance;
        }
    }
}
