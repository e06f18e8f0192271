package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.core.v1_2;

import quirks.DeviceQuirkLookup;

public class RotationOptionChecker {

    /**
     * 회전 옵션이 기기에서 지원되는지 확인합니다.
     */
    public boolean isRotationOptionSupported() {
        ImageCaptureRotationOptionQuirk quirk =
                DeviceQuirkLookup.get(ImageCaptureRotationOptionQuirk.class);
        // No quirk counts as supported; otherwise the result of quirk.j(q0_2.j) decides.
        return (quirk == null || quirk.j(q0_2.j));
    }

    /**
     * 회전 옵션이 지원되고 이미지 포맷이 ImageUtil의 조건을 만족하는지 확인합니다.
     * @param image 처리할 이미지
     * @return 두 조건을 모두 만족하면 true, 아닌 경우 false
     */
    public boolean needsRotationCorrection(@NonNull v1_2 image) {
        // The quirk is looked up again on every call, and the format check runs only when rotation
        // is supported.
        return isRotationOptionSupported() && ImageUtil.n(image.getFormat());
    }
}
