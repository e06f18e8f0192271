/*
 * Declares a binder-capable callback that reports a successful ad load, or a failed load that
 * carries an AdResult.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventCallback extends IInterface {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(AdResult adResult) throws RemoteException;
}
