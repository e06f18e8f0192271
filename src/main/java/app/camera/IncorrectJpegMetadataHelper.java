package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 파일 설명:
 * - incorrect JPEG 메타데이터 문제를 처리합니다.
 * - 전달받은 Quirk 목록에서 IncorrectJpegMetadataQuirk를 조회하여 사용합니다.
 */
public class IncorrectJpegMetadataHelper {

    /**
     * Fixed at construction from the given quirk list; null means plane 0 is copied as is.
     */
    public final IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk;

    /**
     * 생성자에서 IncorrectJpegMetadataQuirk를 조회합니다.
     *
     * @param cameraInfo IncorrectJpegMetadataQuirk를 조회할 Quirk 목록
     */
    public IncorrectJpegMetadataHelper(@NonNull Quirks cameraInfo) {
        this.incorrectJpegMetadataQuirk = cameraInfo.get(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * 이미지에서 JPEG 데이터를 추출.
     * Quirk가 있으면 Quirk를 통해 처리합니다.
     *
     * @param image 이미지 객체
     * @return JPEG 데이터 바이트 배열
     */
    @NonNull
    public byte[] getJpegBytes(@NonNull ImageProxy image) {
        if (incorrectJpegMetadataQuirk == null) {
            // plane[0]의 데이터를 그대로 사용
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // Sized by capacity rather than remaining, so the whole buffer is copied; the rewind
            // makes get() start at index 0.
            byte[] data = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            // Leaves the buffer's position at its end, so anyone reading it afterwards must rewind
            // first.
            buffer.get(data);
            return data;
        } else {
            // Quirk를 통해 JPEG 데이터를 처리
            return incorrectJpegMetadataQuirk.jpegImageToJpegByteArray(image);
        }
    }


    /**
     * 기기가 incorrect JPEG 메타데이터 Quirk에 해당되는지 확인.
     *
     * @return Quirk 존재 여부
     */
    public boolean hasIncorrectMetadataQuirk() {
        return incorrectJpegMetadataQuirk != null;
    }
}
