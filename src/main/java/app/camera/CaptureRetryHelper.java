package app.camera;

import androidx.camera.core.internal.compat.quirk.CaptureFailedRetryQuirk;

import quirks.DeviceQuirkLookup;

/**
 * 파일 설명:
 * - CaptureFailedRetryQuirk를 사용하여 실패 시 재시도 횟수를 제공하는 유틸리티.
 * - DeviceQuirkLookup을 통해 기기별 설정을 참조.
 */
public class CaptureRetryHelper {

    /**
     * Fixed per instance at construction; null when DeviceQuirkLookup finds no such quirk for this
     * device.
     */
    public final CaptureFailedRetryQuirk captureFailedRetryQuirk;

    public CaptureRetryHelper() {
        // CaptureFailedRetryQuirk를 DeviceQuirkLookup에서 가져옵니다.
        captureFailedRetryQuirk = DeviceQuirkLookup.get(CaptureFailedRetryQuirk.class);
    }

    /**
     * 캡처 실패 시 재시도 횟수를 반환합니다.
     * @return 재시도 횟수
     */
    public int getRetryCount() {
        // A missing quirk yields zero, so callers can use the count without a null check.
        if (captureFailedRetryQuirk == null) {
            return 0; // Quirk가 없으면 재시도하지 않음
        }
        return captureFailedRetryQuirk.f(); // Quirk에서 재시도 횟수 반환
    }
}
