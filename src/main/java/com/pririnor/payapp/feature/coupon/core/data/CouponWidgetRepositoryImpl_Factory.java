/*
 * Dagger factory that creates a CouponWidgetRepositoryImpl from four providers: an application
 * Context, the AuthState, the AuthSession and a local widget data source. get resolves them in
 * that order and passes them to newInstance, which constructs a fresh repository on every call.
 */
package com.pririnor.payapp.feature.coupon.core.data;

import android.content.Context;

import auth.session2.AuthState;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped. The qualifiers pin the Context to the
 * application context and the widget data source to the Local binding.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.pririnor.payapp.core.di.Local"
})
@DaggerGenerated
public final class CouponWidgetRepositoryImpl_Factory implements Factory<CouponWidgetRepositoryImpl> {
  public final Provider<Context> context;

  public final Provider<AuthState> authState;

  public final Provider<AuthSession> authSession;

  public final Provider<CouponWidgetLocalDataSource2> couponWidgetLocalDataSource;

  public CouponWidgetRepositoryImpl_Factory(Provider<Context> context,
      Provider<AuthState> authState, Provider<AuthSession> authSession,
      Provider<CouponWidgetLocalDataSource2> couponWidgetLocalDataSource) {
    this.context = context;
    this.authState = authState;
    this.authSession = authSession;
    this.couponWidgetLocalDataSource = couponWidgetLocalDataSource;
  }

  @Override
  public CouponWidgetRepositoryImpl get() {
    // Nothing is cached: each get builds a new repository, and a throwing provider stops the call
    // before construction.
    return newInstance(context.get(), authState.get(), authSession.get(), couponWidgetLocalDataSource.get());
  }

  public static CouponWidgetRepositoryImpl_Factory create(Provider<Context> context,
      Provider<AuthState> authState, Provider<AuthSession> authSession,
      Provider<CouponWidgetLocalDataSource2> couponWidgetLocalDataSource) {
    return new CouponWidgetRepositoryImpl_Factory(context, authState, authSession, couponWidgetLocalDataSource);
  }

  public static CouponWidgetRepositoryImpl newInstance(Context context, AuthState authState,
      AuthSession authSession, CouponWidgetLocalDataSource2 couponWidgetLocalDataSource) {
    return new CouponWidgetRepositoryImpl(context, authState, authSession, couponWidgetLocalDataSource);
  }
}
