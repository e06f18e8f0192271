/*
 * Sends a document report to the remote API and turns the reply into a result or an exception. The
 * bitmap is encoded as a PNG multipart part. The model's subtype picks which of three endpoints is
 * called, with the model's key sent as the token. An ApiError becomes a ReportApiException
 * carrying the server's message and detail. Network and unknown failures become a ReportException
 * wrapping the cause. Every thrown exception carries the model's error code.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.report

import android.graphics.Bitmap
import reportapi.ReportApi
import com.pririnor.welritec.recognize.idcard.data.datasource.report.model.AlienIdCardReportModel
import com.pririnor.welritec.recognize.idcard.data.datasource.report.model.DriverLicenseReportModel
import com.pririnor.welritec.recognize.idcard.data.datasource.report.model.IdCardReportModel
import com.pririnor.welritec.recognize.idcard.data.datasource.report.model.IdReportModel
import com.pririnor.welritec.recognize.idcard.domain.report.entity.IdReportResult
import com.pririnor.welritec.recognize.idcard.exception.ReportApiException
import com.pririnor.welritec.recognize.idcard.exception.ReportException
import network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

class RemoteReportDataSource(
    private val api: ReportApi
) {
    suspend fun report(
        model: IdReportModel,
        bitmap: Bitmap
    ): IdReportResult {
        // PNG is lossless, so the quality value 100 has no effect; use closes the stream once the
        // bytes have been copied out.
        val imageBytes = ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        }

        // The whole image is held in memory as bytes and sent under the form field "image".
        val imagePart = MultipartBody.Part.createFormData(
            name = "image",
            filename = "image.png",
            body = imageBytes.toRequestBody("image/png".toMediaType())
        )

        val token = model.key()

        // The inner when chooses the endpoint by model subtype, and the outer when unwraps its
        // ApiResult into either the returned value or a thrown exception.
        return when (
            val result = when (model) {
                is IdCardReportModel -> api.reportIdCard(token, model, imagePart)
                is DriverLicenseReportModel -> api.reportDriverLicense(token, model, imagePart)
                is AlienIdCardReportModel -> api.reportAlienIdCard(token, model, imagePart)
            }
        ) {
            is ApiResult.Success -> result.value

            is ApiResult.ApiError -> throw ReportApiException(
                errorCode = model.errorCode(),
                message = result.error.message,
                detail = result.error.detail,
            )

            is ApiResult.NetworkError -> throw ReportException(
                errorCode = model.errorCode(),
                cause = result.cause
            )

            is ApiResult.UnknownError -> throw ReportException(
                errorCode = model.errorCode(),
                cause = result.cause
            )
        }
    }
}
