package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import androidx.annotation.VisibleForTesting;
import quirks.DeviceQuirkLookup;

/**
 * 파일 설명:
 * - CameraX의 LargeJpegImageQuirk를 직접 참조하여 JPEG 크기를 조정하는 클래스입니다.
 * - Quirk가 적용되는 JPEG 데이터의 실제 길이를 계산합니다.
 */
public class LargeJpegWorkaround {

    public final LargeJpegImageQuirk largeJpegQuirk;

    public LargeJpegWorkaround() {
        // DeviceQuirkLookup을 통해 LargeJpegImageQuirk 가져오기
        this.largeJpegQuirk = DeviceQuirkLookup.get(LargeJpegImageQuirk.class);
    }

    /**
     * JPEG 바이트 배열의 실제 길이를 반환합니다.
     *
     * @param jpegBytes JPEG 바이트 배열
     * @return 실제 JPEG 데이터 길이
     */
    public int getValidJpegLength(@NonNull byte[] jpegBytes) {
        // Quirk가 없거나 해당 데이터에 적용되지 않으면 전체 길이 반환
        if (largeJpegQuirk != null && largeJpegQuirk.j(jpegBytes)) {
            // Quirk가 적용될 경우, JPEG 마커를 기반으로 종료점을 계산
            int endOfImageOffset = findEndOfImageOffset(jpegBytes);
            // -1 means no EOI was found, so the full array length is used instead of cutting the
            // data short.
            if (endOfImageOffset != -1) {
                return endOfImageOffset;
            }
        }
        // 기본적으로 전체 데이터 길이 반환
        return jpegBytes.length;
    }

    /**
     * JPEG 데이터에서 EOI 마커가 끝나는 위치를 찾습니다.
     *
     * @param jpegBytes JPEG 바이트 배열
     * @return EOI 마커의 끝 위치, 찾지 못하면 -1
     */
    @VisibleForTesting
    public static int findEndOfImageOffset(@NonNull byte[] jpegBytes) {
        int offset = 2; // SOI (Start of Image) 이후부터 시작
        // Walks marker segments and stops once a segment does not start with 0xFF or fewer than 4
        // bytes remain for the marker and length.
        while (offset + 4 <= jpegBytes.length && jpegBytes[offset] == (byte) 0xFF) {
            // Big-endian length that counts its own two bytes but not the marker; for example,
            // 0x00 0x10 gives 16.
            int segmentLength = ((jpegBytes[offset + 2] & 0xFF) << 8) | (jpegBytes[offset + 3] & 0xFF);
            if (jpegBytes[offset] == (byte) 0xFF && jpegBytes[offset + 1] == (byte) 0xDA) { // SOS (Start of Scan) 찾음
                // SOS 이후에서 EOI 마커 검색
                for (int i = offset + 2; i + 2 <= jpegBytes.length; i++) {
                    if (jpegBytes[i] == (byte) 0xFF && jpegBytes[i + 1] == (byte) 0xD9) {
                        // The result is a length: every byte up to and including FF D9.
                        return i + 2; // EOI 마커의 끝
                    }
                }
                return -1;
            }
            // Skips the 2 marker bytes plus the length, so a length of 16 at offset 2 moves to
            // offset 20.
            offset += segmentLength + 2;
        }
        return -1; // 종료 위치를 찾지 못한 경우
    }
}
