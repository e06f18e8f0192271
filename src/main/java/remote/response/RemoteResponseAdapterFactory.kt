/*
 * Plugs into Retrofit so that service methods returning Call of ApiResult get a ResultCallAdapter.
 * Any other return type gets null, which leaves it to other adapter factories.
 */
package remote.response

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class RemoteResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val callType = getRawType(returnType)
        if (callType != Call::class.java) return null
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("Return type must be parameterized as Call<RemoteResponse<<Model>> or Call<RemoteResponse<out Model>>")
        }
        // Upper bounds are used so that wildcard arguments such as out Model resolve to the model
        // type itself.
        val responseType = getParameterUpperBound(0, returnType)
        val responseRawType = getRawType(responseType)
        if (responseRawType != ApiResult::class.java) return null

        if (responseType !is ParameterizedType) {
            throw IllegalStateException("Response must be parameterized as RemoteResponse<Model> or RemoteResponse<out Model>")
        }
        val successBodyType = getParameterUpperBound(0, responseType)
        val errorBodyType = getParameterUpperBound(1, responseType)
        // Passing null as skipPast searches all registered converter factories from the first, so
        // the error body type gets whichever converter handles it first.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(
            null,
            errorBodyType,
            annotations
        )
        return ResultCallAdapter<Any, Any>(
            successBodyType!!,
            errorBodyConverter!!
        )
    }
}
