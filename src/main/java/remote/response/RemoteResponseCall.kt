/*
 * Wraps a Retrofit call so that every outcome reaches the caller's onResponse as a successful
 * Response holding an ApiResult, including HTTP errors and transport failures. Only asynchronous
 * use works: execute throws, and enqueue maps the delegate's callbacks. Cancel, timeout, request
 * and the state queries pass straight to the delegate. Clone wraps a clone of the delegate with
 * the same error converter.
 */
package remote.response

import java.io.IOException

import com.pririnor.welritec.recognize.idcard.data.datasource.retrofit.EmptyBodyException
import com.pririnor.welritec.recognize.idcard.data.datasource.retrofit.EmptyErrorBodyException
import com.pririnor.welritec.recognize.idcard.data.datasource.retrofit.ErrorBodyParsingException

import okhttp3.ResponseBody

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class RemoteResponseCall<Success : Any, Error : Any>(
    private val delegate: Call<Success>,
    private val errorConverter: Converter<ResponseBody, Error>
) : Call<ApiResult<Success, Error>> {

    override fun isExecuted() = delegate.isExecuted

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun clone() = RemoteResponseCall(delegate.clone(), errorConverter)

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<ApiResult<Success, Error>> {
        throw UnsupportedOperationException(
            "NetworkResponseCall doesn't support execute"
        )
    }

    override fun enqueue(
        callback: Callback<ApiResult<Success, Error>>
    ) {
        return delegate.enqueue(object : Callback<Success> {
            override fun onFailure(call: Call<Success>, throwable: Throwable) {
                // An IOException becomes NetworkError and every other throwable becomes
                // InternalError. Either way the result goes through onResponse, so this code never
                // calls the callback's onFailure.
                val networkResponse = when (throwable) {
                    is IOException -> ApiResult.NetworkError(cause = throwable)
                    else -> ApiResult.InternalError(cause = throwable)
                }
                callback.onResponse(
                    this@RemoteResponseCall,
                    Response.success(networkResponse)
                )
            }

            override fun onResponse(call: Call<Success>, response: Response<Success>) {
                val body = response.body()
                val code = response.code()
                // An error body with a content length of zero counts as absent. So does one whose
                // length is unknown, which OkHttp reports as -1. Such bodies fall through to the
                // EmptyErrorBodyException branch.
                val error = response.errorBody()?.takeIf { it.contentLength() > 0L }

                val statusResponse = when {
                    response.isSuccessful -> {
                        // A 2xx response with a null body, such as 204 No Content, becomes
                        // InternalError rather than Success.
                        if (body != null) {
                            ApiResult.Success(body)
                        } else {
                            ApiResult.InternalError(
                                EmptyBodyException()
                            )
                        }
                    }

                    error != null -> {
                        // Any throwable from the converter is wrapped in
                        // ErrorBodyParsingException, not only an IOException. A null conversion
                        // result yields EmptyErrorBodyException.
                        try {
                            errorConverter.convert(error)?.let {
                                ApiResult.ApiError(it, code)
                            } ?: ApiResult.InternalError(EmptyErrorBodyException())

                        } catch (e: Throwable) {
                            ApiResult.InternalError(
                                ErrorBodyParsingException(e)
                            )
                        }
                    }

                    else -> {
                        ApiResult.InternalError(EmptyErrorBodyException())
                    }
                }

                callback.onResponse(
                    this@RemoteResponseCall,
                    Response.success(statusResponse)
                )
            }
        })
    }

    override fun request() = delegate.request()

    override fun isCanceled() = delegate.isCanceled
}
