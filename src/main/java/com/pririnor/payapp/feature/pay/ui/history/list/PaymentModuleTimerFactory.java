/*
 * Dagger factory for PaymentModuleTimer: get() builds a new timer on every call, while create()
 * returns one shared factory instance.
 */
package com.pririnor.payapp.feature.pay.ui.history.list;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentModuleTimerFactory implements Factory<PaymentModuleTimer> {

    @Override
    public PaymentModuleTimer get() {
        return newInstance();
    }

    public static PaymentModuleTimerFactory create() {
        return Holder.INSTANCE;
    }

    public static PaymentModuleTimer newInstance() {
        return new PaymentModuleTimer();
    }

    public static final class Holder {

        /**
         * The JVM initializes Holder only when create() first touches it, so this single shared
         * factory is created lazily and only once.
         */
        public static final PaymentModuleTimerFactory INSTANCE = new PaymentModuleTimerFactory();
    }
}
