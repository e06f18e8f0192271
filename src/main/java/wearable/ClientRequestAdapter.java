package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import jn.j_2;

public final class ClientRequestAdapter implements RemoteCall {
    public final ContactData client;
    public final String name;

    public ClientRequestAdapter(ContactData contactData, String str) {
        this.client = contactData;
        this.name = str;
    }

    /**
     * obj must be a ClientBase and obj2 a j_2. The j_2 is wrapped in a BooleanResultCallback,
     * which getContacts receives with the stored client and name.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ContactData contactData = this.client;
        String str = this.name;
        ((ClientBase) obj).getContacts(new BooleanResultCallback((j_2) obj2), contactData, str);
    }
}
