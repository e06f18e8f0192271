package app.camera;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;
import androidx.camera.core.Preview;

import java.util.Collections;
import java.util.List;


/**
 * 파일 설명:
 * - CameraX의 SurfaceOrderQuirk를 활용하여 DeferrableSurface 순서를 정렬하는 유틸리티 클래스입니다.
 * - Surface의 클래스에 따라 순서를 결정합니다.
 */
public class SurfaceOrderSorter {

    // Surface의 우선순위 값을 정의
    public static final int ORDER_PRIORITY_HIGH = 0;   // 가장 앞에 정렬되는 Surface
    public static final int ORDER_PRIORITY_NORMAL = 1; // 기타
    /**
     * Lower values sort first, so with the quirk, MediaCodec surfaces end up after all others.
     */
    public static final int ORDER_PRIORITY_LOW = 2;    // MediaCodec Surface

    // SurfaceOrderQuirk 여부 확인
    public final boolean hasSurfaceOrderQuirk;

    /**
     * Quirk presence is read once here and never checked again.
     */
    public SurfaceOrderSorter() {
        // DeviceQuirkLookup에서 SurfaceOrderQuirk 여부 확인
        this.hasSurfaceOrderQuirk = DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
    }

    /**
     * SessionConfig 리스트를 SurfaceOrderQuirk 설정에 따라 정렬합니다.
     *
     * @param surfaces SessionConfig 리스트
     */
    public void sortBySurfaceOrder(@NonNull List<SessionConfig.OutputConfig> surfaces) {
        // Without the quirk, the list keeps the order it was given; with it, the list is sorted in
        // place and must be modifiable.
        if (!hasSurfaceOrderQuirk) {
            return; // Quirk가 없으면 아무 작업도 수행하지 않음
        }

        // Surface 우선순위를 기준으로 리스트 정렬
        Collections.sort(surfaces, (o1, o2) -> {
            // Collections.sort is stable, so surfaces of equal priority keep their relative order.
            int o1Priority = getSurfaceOrder(o1.getSurface());
            int o2Priority = getSurfaceOrder(o2.getSurface());
            // Subtraction cannot overflow because priorities range only from 0 to 2.
            return o1Priority - o2Priority;
        });
    }

    /**
     * DeferrableSurface의 우선순위를 반환합니다.
     * 우선순위 기준:
     * - MediaCodec Surface는 낮은 우선순위 (ORDER_PRIORITY_LOW)
     * - Preview Surface는 높은 우선순위 (ORDER_PRIORITY_HIGH)
     * - 그 외는 보통 우선순위 (ORDER_PRIORITY_NORMAL)
     *
     * @param surface DeferrableSurface 객체
     * @return 우선순위 값
     */
    public final int getSurfaceOrder(@NonNull DeferrableSurface surface) {
        // Uses ==, so only an exact match with MediaCodec.class or Preview.class counts; every other
        // class gets normal priority.
        if (surface.getContainerClass() == MediaCodec.class) {
            return ORDER_PRIORITY_LOW; // MediaCodec Surface는 낮은 우선순위
        } else if (surface.getContainerClass() == Preview.class) {
            return ORDER_PRIORITY_HIGH;
        } else {
            return ORDER_PRIORITY_NORMAL;
        }
    }
}
