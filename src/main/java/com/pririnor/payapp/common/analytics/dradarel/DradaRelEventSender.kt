/*
 * Sends pay trace events to DradaRelApi as fire-and-forget coroutines on the application scope. It
 * also swaps in a new API instance from the Hilt singleton graph whenever DataLayerManager emits a
 * data layer version different from the last one seen. The init block starts collecting versions
 * at construction. Because send reads the repository field only when a request runs, requests
 * launched after a swap use the reloaded instance.
 */
package com.pririnor.payapp.common.analytics.dradarel

import android.content.Context
import coroutine.AppCoroutineScope
import datalayer.DataLayerManager
import datalayer.DataLayerVersion
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.EntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.InstallIn
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import dradarel.DradaRelApi
import dradarel.DradaRelParam
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * 페이 트레이스 로그 전송을 위한 컴포넌트
 */
@Singleton
class DradaRelEventSender @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val dataLayerManager: DataLayerManager,
    private var dradaRelRepository: DradaRelApi,
) {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RepositoryProvider {
        /**
         * Lets the sender fetch a fresh DradaRelApi from the singleton graph after construction,
         * when the data layer version changes.
         */
        fun provideRepository(): DradaRelApi
    }

    /**
     * Starts at the manager's current version, so a first emission equal to it causes no reload;
     * it is overwritten after every emission.
     */
    private var currentTrace: DataLayerVersion = dataLayerManager.currentVersion

    init {
        // DataLayer가 바뀌면 repository를 다시 가져온다
        appScope.launch {
            // Collection runs as long as appScope lives; for example, versions A, A, B in a row
            // trigger a reload only on B.
            dataLayerManager.versionFlow.collect {
                if (currentTrace != it) {
                    reloadRepository()
                }

                currentTrace = it
            }
        }
    }

    /**
     * Returns the launched Job, so callers may join or cancel the send.
     */
    fun sendCode(code: DradaRelParam.Code): Job {
        val param = code.toDradaRelParam()
        return send(param)
    }

    fun send(dradaRelParam: DradaRelParam) =
        appScope.launch {
            // Every failure of request is caught here and at most logged, so it is never rethrown
            // into appScope or to the caller.
            runCatching {
                dradaRelRepository.request(
                    dradaRelParam.service,
                    dradaRelParam.page,
                    dradaRelParam.area,
                    dradaRelParam.code,
                    dradaRelParam.action,
                    dradaRelParam.element
                )
            }.onFailure {
                // 네트워크 미연결로 인한 실패는 로깅하지 않는다.
                if (it !is NetworkUnavailableException) {
                    Logger.d("Failed to send pay trace: $it")
                }
            }
        }

    private fun reloadRepository() {
        // Looks the entry point up on the application component on each reload; whether the
        // instance differs depends on how DradaRelApi is bound.
        dradaRelRepository = EntryPointAccessors.fromApplication(appContext, RepositoryProvider::class.java).provideRepository()
    }
}
