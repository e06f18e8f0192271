package com.pririnor.payapp;

import android.app.Application;

import nk0.h_2;

import vk0.i_2;

public abstract class InjectableApplication extends Application implements vk0.d_2 {
  public final nk0.f_2 componentManager;

  public boolean injected = false;

  public InjectableApplication() {
    // The component build is wrapped in a callback, so the constructor itself never creates
    // DaggerPayAppComponent.
    this.componentManager = new nk0.f_2(new h_2() {
        @Override
        public Object get() {
          return DaggerPayAppComponent.builder().applicationModule(new pk0.c_2(InjectableApplication.this))
                  .build();
        }
      });
  }

  @a0.i_2
  @Override
  public void onCreate() {
    // Members are injected before super.onCreate, so they are already set when base-class startup
    // runs.
    injectOnce();

    super.onCreate();
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;

      ((MainApplicationInjector) c0())
              .injectMembers((MainApplication) i_2.a(this));
    }
  }

  @Override
  public final Object c0() {
    return M().c0();
  }

  @Override
  public final nk0.f_2 M() {
    return componentManager;
  }
}
