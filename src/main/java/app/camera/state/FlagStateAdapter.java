package app.camera.state;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.n2_2;
import androidx.camera.core.t_2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FlagStateAdapter implements n2_2 {

    public boolean enabled;

    /**
     * The flag is captured once here. Later changes on imageInfo are not seen by this adapter.
     */
    public FlagStateAdapter(@NonNull e0_2 imageInfo) {
        enabled = imageInfo.K();
    }

    @NonNull
    public static n2_2 create(@NonNull t_2 info) {
        // The cast requires info to be an e_2.
        return new FlagStateAdapter((e0_2) info);
    }

    @Override
    public boolean a() {
        return enabled;
    }
}
