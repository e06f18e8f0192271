/*
 * Decides whether a link's minimum-version parameter lets this app handle it, comparing against
 * the fixed current version 3.7.1. Missing or unparseable versions count as supported, and the
 * marker "x" means unsupported on this platform.
 */
package com.pririnor.payapp.common.app.scheme

import android.net.Uri
import javax.inject.Inject
import logging.Logger
import com.pririnor.welritec.core.support.SemVersion

class SchemeVersionChecker @Inject constructor() {
    companion object {
        const val MIN_VERSION_KEY = "mv"
        const val APP_MIN_VERSION_KEY = "amv"

        // 플랫폼 자체에서 지원이 불가하다는 표시
        const val UNSUPPORTED_MARKER = "x"
    }

    fun getSupportStatus(uri: Uri): SchemeSupportStatus {
        val currentVersion = SemVersion.parse("3.7.1")

        // amv wins over mv, and blank values are skipped, so amv="" with mv="3.8.0" uses "3.8.0".
        val targetMinVersionStr =
            listOf(
                uri.getQueryParameter(APP_MIN_VERSION_KEY),
                uri.getQueryParameter(MIN_VERSION_KEY)
            ).firstNotNullOfOrNull { s ->
                s?.takeIf { it.isNotBlank() }
            }

        if (targetMinVersionStr == null) {
            // 최소 버전 키가 없다면, 무조건 지원해야함
            return SchemeSupportStatus.SUPPORTED
        }

        // Checked before parsing, because "x" is not a version and would otherwise count as
        // supported.
        if (targetMinVersionStr == UNSUPPORTED_MARKER) {
            return SchemeSupportStatus.UNSUPPORTED_PLATFORM
        }

        val targetMinVersion = runCatching {
            SemVersion.parse(targetMinVersionStr)
        }.onFailure {
            Logger.warn("Failed to parse target version from uri : $uri")
        }.getOrNull()

        if (targetMinVersion == null) {
            // 파싱에 실패한 경우, 무조건 지원해야함
            return SchemeSupportStatus.SUPPORTED
        }

        // Target "3.7.0" or "3.7.1" is supported; "3.8.0" falls through to
        // UNSUPPORTED_INCOMPATIBLE.
        if (currentVersion >= targetMinVersion) {
            // 현재 버전이 타겟 버전보다 크거나 같은 경우, 지원해야함
            return SchemeSupportStatus.SUPPORTED
        }

        // 지원하지 않는 버전임
        return SchemeSupportStatus.UNSUPPORTED_INCOMPATIBLE
    }
}
