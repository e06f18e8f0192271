/*
 * Wraps a Retrofit call so callers get a NidApiResult instead of an exception. handleApi runs the
 * suspend call and turns a successful reply with a body into Success and any other reply into
 * Failure with its status, message and error body text. An HttpException or socket error that is
 * thrown becomes Failure, and parsing errors, unknown-host errors and other throwables become
 * Exception. Each caught error is logged through NidNelo first.
 */
package com.navercorp.nid.base.network.response

import androidx.annotation.Keep
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.squareup.moshi.JsonDataException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs the call and maps every outcome to NidApiResult. It throws only coroutine cancellation; the
 * last branch catches any other Throwable.
 */
@Keep
suspend inline fun <T> handleApi(crossinline execute: suspend () -> Response<T>): NidApiResult<T> {
    return try {
        val response: Response<T> = execute()
        val body: T? = response.body()

        // A 204 reply, or any 2xx reply whose body is null, fails this test and becomes a Failure
        // carrying its 2xx code.
        if (response.isSuccessful && body != null) {
            NidApiResult.Success(body)

        } else
            NidApiResult.Failure(response.code(), response.message(), response.errorBody()?.string())

    } catch (e: HttpException) {
        NidNelo.error("NidApiResult", "handleApi() - catch HttpException", e)
        NidApiResult.Failure(e.code(), e.message(), null)
    } catch (e: SocketTimeoutException) {
        NidNelo.error("NidApiResult", "handleApi() - catch SocketTimeoutException", e)
        // Socket errors have no HTTP status, so -1 marks them, and the message is just the
        // exception's class name.
        NidApiResult.Failure(-1, "SocketTimeoutException", null)
    } catch (e: SocketException) {
        NidNelo.error("NidApiResult", "handleApi() - catch SocketException", e)
        NidApiResult.Failure(-1, "SocketException", null)
    } catch (e: JSONException) {
        NidNelo.error("NidApiResult", "handleApi() - catch JSONException", e)
        NidApiResult.Exception(e)
    } catch (e: JsonDataException) {
        NidNelo.error("NidApiResult", "handleApi() - catch JsonDataException", e)
        e.printStackTrace()
        NidLog.d("NidApiResult", "handleApi() | $Unit")
        NidApiResult.Exception(e)
    } catch (e: UnknownHostException) {
        NidNelo.error("NidApiResult", "handleApi() - catch UnknownHostException", e)
        e.printStackTrace()
        NidLog.d("NidApiResult", "handleApi() | $Unit")
        NidApiResult.Exception(e)
    } catch (e: CancellationException) {
        // This branch sits before the Throwable branch, so coroutine cancellation still reaches
        // the caller.
        throw e
    } catch (e: Throwable) {
        NidNelo.error("NidApiResult", "handleApi() - catch Exception", Exception(e))
        NidApiResult.Exception(e)
    }
}

/**
 * Outcome of a login server call: the parsed body, the HTTP failure with its error body, or the
 * exception that stopped the call.
 */
@Keep
sealed class NidApiResult<out T> {
    data class Success<T>(val data: T) : NidApiResult<T>()

    /**
     * code is the HTTP status, or -1 when a socket error stopped the call.
     */
    data class Failure(val code: Int, val message: String?, val errorBody: String?) : NidApiResult<Nothing>()

    data class Exception(val e: Throwable) : NidApiResult<Nothing>()
}
