/*
 * Instantiates the marker listener named by a class-name attribute, by reflection through its
 * no-argument constructor. An absent attribute or any thrown exception, a failed cast included,
 * leaves the listener null.
 */
package app.camera.marker;

import androidx.annotation.Nullable;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

public class MarkerConfig {

    public MarkerListener listener = null;

    public MarkerConfig(@NonNull TypedArray array) {
        String markerListenerClass = array.getString(com.otaliastudios.cameraview.b_2.f_2.d);
        if (markerListenerClass != null) {
            try {
                listener = (MarkerListener) Class.forName(markerListenerClass).newInstance();
            } catch (Exception ignored) {}
        }
    }

    @Nullable
    public MarkerListener getListener() {
        return listener;
    }
}
