/*
 * Supplies DispatcherProviderImpl objects that need no inputs. create() returns the one factory
 * held in InstanceHolder, and get() goes through newInstance(), which runs the no-argument
 * constructor on each call.
 */
package com.pririnor.welritec.core.dispatcher;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DispatcherProviderFactory implements Factory<DispatcherProviderImpl> {
    public static DispatcherProviderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static DispatcherProviderImpl newInstance() {
        return new DispatcherProviderImpl();
    }

    @Override
    public DispatcherProviderImpl get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Built during InstanceHolder's class initialization on first use, and the JVM's
         * initialization lock makes this one object visible to every thread.
         */
        public static final DispatcherProviderFactory instance = new DispatcherProviderFactory();

        public static DispatcherProviderFactory getInstance() {
            return instance;
        }
    }
}
