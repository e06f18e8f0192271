/*
 * Dagger bindings that give TraceRepositoryImpl to requests for ClickLogApi and
 * TraceRemoteDataSourceImpl to requests for TraceRemoteDataSource; both implementations must
 * themselves be available in the graph.
 */
package dradarel.di

import app.tracking.clicklog.ClickLogApi
import dagger.Binds
import dagger.Module
import trace.remote.TraceRemoteDataSource
import trace.remote.TraceRemoteDataSourceImpl
import trace.remote.TraceRepositoryImpl

@Module
abstract class DradaRelModule {

    @Binds
    abstract fun bindDradaRelRepository(
        dradaRelRepositoryImpl: TraceRepositoryImpl,
    ): ClickLogApi

    @Binds
    abstract fun bindDradaRelDataSource(
        dradaRelRemoteDataSource: TraceRemoteDataSourceImpl,
    ): TraceRemoteDataSource
}
