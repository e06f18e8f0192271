/*
 * Dialog button listener that starts the full login activity whichever button is pressed, using
 * request code 200 and the "one_time_number" option.
 */
package app.dorvotec.glue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.navercorp.nid.login.DorvoTecManager;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must hold an Activity, because onClick casts it; any other Context type fails there with
     * ClassCastException.
     */
    public final Context activityContext;

    public LoginDialogClickListener(Context context) {
        this.activityContext = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DorvoTecManager.INSTANCE.startLoginActivityFullSpec(
                (Activity) this.activityContext, 200, -1, false, true, true, false, "one_time_number", null);
    }
}
