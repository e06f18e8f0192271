/*
 * Dagger factory for PaymentHistorySearchFactory: get() makes a new object on each call, and
 * create() returns one shared provider.
 */
package com.pririnor.payapp.feature.pay.ui.history.search;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentHistorySearchFactoryProvider implements Factory<PaymentHistorySearchFactory> {

    @Override
    public PaymentHistorySearchFactory get() {
        return newInstance();
    }

    public static PaymentHistorySearchFactoryProvider create() {
        return Holder.INSTANCE;
    }

    public static PaymentHistorySearchFactory newInstance() {
        return new PaymentHistorySearchFactory();
    }

    /**
     * The JVM loads Holder on first access, so INSTANCE is built once, lazily, when create() is
     * first called.
     */
    public static final class Holder {

        public static final PaymentHistorySearchFactoryProvider INSTANCE = new PaymentHistorySearchFactoryProvider();
    }
}
