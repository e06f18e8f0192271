package com.pririnor.payapp.feature.jalsano.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import repository.NativeAuthRepository
import payapp.auth.CreateSessionKey2
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 네이티브 인증 세션 키 생성 UseCase.
 *
 * 디스패처 위에서 JalsaNoRepository에 세션 키 생성을 요청하고 그 결과를 반환한다.
 */
class CreateSessionKeyUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val jalsaNoRepository: NativeAuthRepository
) : UseCase<CreateSessionKey2> {
    /**
     * Runs on the IO dispatcher so the repository call does not block the caller's thread; the
     * caller resumes in its own context with the key.
     */
    override suspend fun execute(): CreateSessionKey2 = withContext(dispatcherProvider.ioDispatcher) {
        val nativeSessionKey = jalsaNoRepository.createSessionKey()
        return@withContext nativeSessionKey
    }
}
