/*
 * Retrofit uses responseType to decode the success body. It then calls adapt to wrap each raw call
 * in a RemoteResponseCall that shares the same error body converter.
 */
package remote.response

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class ResultCallAdapter<Success : Any, Error : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, Error>
) : CallAdapter<Success, Call<ApiResult<Success, Error>>> {
    override fun responseType() = successType

    override fun adapt(
        call: Call<Success>
    ): Call<ApiResult<Success, Error>> {
        return RemoteResponseCall(call, errorBodyConverter)
    }
}
