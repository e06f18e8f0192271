package listener;

import android.app.Dialog;

/**
 * Host of the contact fragments: lends its loading dialog, goes back when a fragment is done, and
 * closes the offerwall when the user withdrew.
 */
public interface ContactActionListener {
    Dialog getLoadingDialog();

    void goBack();

    void onCloseRequested();
}
