package ads.init;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.Map;

public interface InitializationStatus {

    /**
     * Returns the status of each adapter.
     */
    @NonNull
    public abstract Map<String, AdapterStatus> getAdapterStatusMap();
}
