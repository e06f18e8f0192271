package com.pririnor.payapp.feature.pay.ui.history.list;

import dagger.internal.Factory;
import dagger.internal.v_2;
import dagger.internal.w_2;

@dagger.internal.e_2
@v_2
@w_2
public final class PaymentModuleTimerFactory implements Factory<PaymentModuleTimer> {

    @Override
    public PaymentModuleTimer get() {
        return newInstance();
    }

    public static PaymentModuleTimerFactory create() {
        // Holder is initialised on first use, so the one shared factory is created lazily and
        // exactly once, with JVM class loading guarding against races.
        return Holder.INSTANCE;
    }

    public static PaymentModuleTimer newInstance() {
        return new PaymentModuleTimer();
    }

    public static final class Holder {

        public static final PaymentModuleTimerFactory INSTANCE = new PaymentModuleTimerFactory();
    }
}
