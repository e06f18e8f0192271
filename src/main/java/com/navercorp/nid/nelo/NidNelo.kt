/*
 * Hands log messages to a repository on a background coroutine scope, so each public call returns
 * at once and the work runs later on the Default dispatcher. The info and log overloads pass the
 * message, with or without extra fields, straight to the repository. The error overloads turn
 * their input into a NeloException, then build a record and send it through NeloService. Failures
 * inside launched coroutines go to one shared handler rather than back to the caller.
 */
package com.navercorp.nid.nelo

import androidx.annotation.Keep
import androidx.compose.runtime.h1_2
import androidx.compose.ui.text.font.r_2
import api.NeloService
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.utils.NidTimestamp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repo.NeloRepository

/**
 * NELO 관련 API를 제공한다
 *
 * 오류 로그 전송은 {@link NeloService} 에서 처리한다
 *
 */
@Keep
object NidNelo {

    const val TAG = "NidNelo"

    private val repository: NeloRepository = NidCoreFeatureModule.provideNeloRepository()

    /**
     * Only Exception subclasses are logged, so other Throwables that reach this handler leave no
     * log entry.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { context, exception ->
        if (exception is Exception) {
            NidLog.e(TAG, exception)
        }
    }
    /**
     * The Default dispatcher keeps the repository and network calls off the caller's thread.
     */
    private val scope = CoroutineScope(coroutineExceptionHandler + Dispatchers.Default)

    /**
     * FIDO 프로젝트만 지정하며 로그는 전송하지 않는다
     */
    fun debug(message: String) {
        scope.launch {
            val project = NeloProject.FIDO
        }
    }

    /**
     * 오류 로그를 NID_SDK_ANDROID_REAL 프로젝트로 전송
     */
    fun error(message: String, exception: NeloException) {
        scope.launch {
            val repositoryImpl = repository as h1_2
            // The body is a single line such as "timestamp: <current time>, msg: Login failed,
            // exception: <message>, stackTrace: <trace>".
            val body = buildString {
                append("timestamp: ${NidTimestamp.current()}, ")
                append("msg: $message, ")
                append("exception: ${exception.exceptionMessage}, ")
                append("stackTrace: ${exception.stackTrace}")
            }
            val record = repositoryImpl.b()
            record.put("ERROR", "logLevel")
            val project = NeloProject.NID_SDK_ANDROID_REAL
            record.put(project.id, "projectName")
            record.put(project.toModuleVersion(), "projectVersion")
            record.put(body, "body")
            ((repositoryImpl.c_4 as r_2).a as NeloService).sendLog(record.toRequestBody())
        }
    }

    fun info(message: String) {
        scope.launch {
            repository.sendMessage(message)
        }
    }

    fun log(message: String) {
        scope.launch {
            repository.sendMessage(message)
        }
    }

    fun error(message: String, exception: Exception) {
        error(message, NeloException(exception))
    }

    fun info(message: String, field: HashMap<String, Any>) {
        scope.launch {
            repository.sendMessageWithFields(message, field)
        }
    }

    fun log(message: String, field: HashMap<String, Any>) {
        scope.launch {
            repository.sendMessageWithFields(message, field)
        }
    }

    /**
     * A Throwable that is not an Exception, such as an Error, is wrapped in a new Exception so
     * that it can reach the overload that builds a NeloException.
     */
    fun error(message: String, throwable: Throwable) = error(message, throwable as? Exception ?: Exception(throwable))

}
