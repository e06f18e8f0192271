/*
 * Stateless Dagger factory that returns the module's HttpLoggingInterceptor on each get().
 * create() gives the single instance kept by LoggingInterceptorHolder.
 */
package app.payment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static LoggingInterceptorFactory create() {
    return LoggingInterceptorHolder.getInstance();
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.provideLoggingInterceptor());
  }

  public static final class LoggingInterceptorHolder {
    public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

    public static LoggingInterceptorFactory getInstance() {
      return INSTANCE;
    }
  }
}
