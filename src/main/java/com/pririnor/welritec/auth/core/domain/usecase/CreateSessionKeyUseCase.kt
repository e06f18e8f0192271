/*
 * Use case that returns a new CreateSessionKey from JalsaNoRepository. The suspend execute method
 * takes no arguments and runs the repository call on the injected dispatcher.
 */
package com.pririnor.welritec.auth.core.domain.usecase

import com.pririnor.welritec.auth.core.domain.JalsaNoRepository
import com.pririnor.welritec.auth.core.domain.entity.CreateSessionKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.pririnor.payapp.core.support.UseCase

/**
 * 세션 키를 생성한다.
 */
class CreateSessionKeyUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val jalsaNoRepository: JalsaNoRepository,
) : UseCase<CreateSessionKey> {

    override suspend fun execute(): CreateSessionKey {
        // withContext runs the repository call on ioDispatcher, then resumes the caller with its
        // result; exceptions thrown by the repository reach the caller.
        return withContext(ioDispatcher) {
            jalsaNoRepository.createSessionKey()
        }
    }
}
