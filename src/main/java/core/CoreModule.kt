package core

import app.scope.AppCoroutineScope
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.dispatcher.DispatcherProviderImpl
import com.pririnor.welritec.core.json.JsonSerializerCreator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * Bindings the payments library's components share: dispatchers, the JSON format and the app-wide
 * coroutine scope.
 */
@Module
class CoreModule {
    @Provides
    @Singleton
    fun provideDispatcher(): DispatcherProvider = DispatcherProviderImpl()

    @Provides
    @Singleton
    fun provideJsonCodec(): Json = JsonSerializerCreator.create()

    @Provides
    @Singleton
    fun provideAppCoroutineScope(): AppCoroutineScope = AppCoroutineScope()
}
