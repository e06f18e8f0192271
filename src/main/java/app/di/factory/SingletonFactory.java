/*
 * Dagger factory for AppDispatcherProvider, which takes no dependencies: get() and newInstance
 * build a new one per call, while getInstance returns one shared factory.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory<AppDispatcherProvider> {
@Override
public AppDispatcherProvider get() {
return newInstance();
}

public static SingletonFactory getInstance() {
return SingletonHolder.INSTANCE;
}

public static AppDispatcherProvider newInstance() {
return new AppDispatcherProvider();
}

/**
 * INSTANCE is created once, when getInstance first loads this holder class.
 */
public static final class SingletonHolder {
public static final SingletonFactory INSTANCE = new SingletonFactory();
}
}
