/*
 * Implements ReportRepository by running the remote report call on the io dispatcher, so the PNG
 * encoding and the network request stay off the caller's thread. It passes y0_2.K(report) and the
 * request's bitmap to the data source, and any exception it throws reaches the caller unchanged.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.report

import com.google.android.gms.internal.measurement.y0_2
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.recognize.idcard.domain.report.entity.IdReportResult
import request.ReportRequest
import repository.ReportRepository
import kotlinx.coroutines.withContext

class ReportRepositoryImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val remoteReportDataSource: RemoteReportDataSource
) : ReportRepository {

    override suspend fun report(report: ReportRequest): IdReportResult =
        withContext(dispatcherProvider.io) {
            remoteReportDataSource.report(y0_2.K(report), report.bitmap())
        }
}
