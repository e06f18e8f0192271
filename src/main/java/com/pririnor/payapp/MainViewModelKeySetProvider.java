package com.pririnor.payapp;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@e_2
@v_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w_2
public final class MainViewModelKeySetProvider implements h_2<Boolean> {
    public static MainViewModelKeySetProvider getInstance() {
        return MainViewModelKeySetProvider.InstanceHolder.INSTANCE;
    }

    public static boolean isKeySetEnabled() {
        return MainViewModelModule.MainViewModelFlagModule.enabled();
    }

    @Override
    public Boolean get() {
        return isKeySetEnabled();
    }

    // The singleton is created when the holder class is first touched through getInstance.
    public static final class InstanceHolder {
        public static final MainViewModelKeySetProvider INSTANCE = new MainViewModelKeySetProvider();
    }
}
