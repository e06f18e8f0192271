/*
 * Background task that reads the key-sending state from the preference singleton and logs it,
 * along with the component id, only in developer builds; it always returns null.
 */
package app.dorvotec.glue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.preference.DorvoTecPreferenceManager;

public final class KeySendTask extends AsyncTask<Void, Void, String> {
    @Override
    public final String doInBackground(Void[] params) {
        // The result is discarded; this call only forces lazy creation of the shared login
        // preference manager from LoginGlobals.context.
        LoginGlobals.getLoginPreferenceManager();
        final String keySendingNow = DorvoTecPreferenceManager.INSTANCE.getKeySendingNow();
        // No component id is resolved, so this branch is never taken
        String comp_id = null;
        if (!TextUtils.isEmpty(comp_id)) {
            throw null;
        }
        if (LoginDefine.DEVELOPER_VERSION) {
            NidLog.e("LoginConfigurator", new StringBuilder("key - Done : ").append(keySendingNow).toString());
            NidLog.e("LoginConfigurator", new StringBuilder("key - comp : ").append(comp_id).toString());
        }
        return null;
    }
}
