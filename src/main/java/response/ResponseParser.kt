package response

import com.pririnor.payapp.feature.jalsano.core.data.model.JalsaNoResultModel

/** The app-lock (jalsano) API's response envelope: its result code and message. */
interface ResponseParser {
    val code: String
    val message: String

    /** Only the code "00" counts as success, unless a response says otherwise. */
    val success: Boolean
        get() = "00" == code

    fun toModel(): JalsaNoResultModel = JalsaNoResultModel(code, message)
}
