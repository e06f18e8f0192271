/*
 * Dagger factory that builds a NoticeUseCase from a NoticeDataSource taken from the held provider.
 * No scope is recorded, so each get() call constructs a new instance.
 */
package notice.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.core.di.Local")
@DaggerGenerated
public final class LocalNoticeRepositoryFactory implements Factory<NoticeUseCase> {

    /**
     * Asked once per get(), so this provider decides whether data sources are shared between use
     * cases.
     */
    public final Provider<NoticeDataSource> localDataSourceProvider;

    public LocalNoticeRepositoryFactory(Provider<NoticeDataSource> appNoticeLocalDataSourceProvider) {
        this.localDataSourceProvider = appNoticeLocalDataSourceProvider;
    }

    public static LocalNoticeRepositoryFactory create(Provider<NoticeDataSource> appNoticeLocalDataSourceProvider) {
        return new LocalNoticeRepositoryFactory(appNoticeLocalDataSourceProvider);
    }

    /**
     * Static construction route that skips the provider; the caller supplies the data source
     * directly.
     */
    public static NoticeUseCase newInstance(NoticeDataSource appNoticeLocalDataSource) {
        return new NoticeUseCase(appNoticeLocalDataSource);
    }

    @Override
    public NoticeUseCase get() {
        return newInstance(localDataSourceProvider.get());
    }
}
