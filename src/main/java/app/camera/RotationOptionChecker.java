package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.camera.core.internal.utils.ImageUtil;


public class RotationOptionChecker {

    /**
     * 회전 옵션이 기기에서 지원되는지 확인합니다.
     */
    public boolean isRotationOptionSupported() {
        ImageCaptureRotationOptionQuirk quirk =
                DeviceQuirks.get(ImageCaptureRotationOptionQuirk.class);
        // No quirk counts as supported; otherwise the result of quirk.isSupported(CaptureConfig.OPTION_ROTATION) decides.
        return (quirk == null || quirk.isSupported(CaptureConfig.OPTION_ROTATION));
    }

    /**
     * 회전 옵션이 지원되고 이미지 포맷이 ImageUtil의 조건을 만족하는지 확인합니다.
     * @param image 처리할 이미지
     * @return 두 조건을 모두 만족하면 true, 아닌 경우 false
     */
    public boolean needsRotationCorrection(@NonNull ImageProxy image) {
        // The quirk is looked up again on every call, and the format check runs only when rotation
        // is supported.
        return isRotationOptionSupported() && ImageUtil.isJpegFormats(image.getFormat());
    }
}
