/*
 * Result value that pairs a Status with a map. A1 returns the stored map reference itself, so
 * later changes to the map passed in show up there.
 */
package wearable;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class StatusWithMap implements kn.a_2.d_2 {
    public final Status status;
    public final Map map;

    public StatusWithMap(Status status, Map map) {
        this.status = status;
        this.map = map;
    }

    @Override
    public final Map<String, kn.c_2> A1() {
        return this.map;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
