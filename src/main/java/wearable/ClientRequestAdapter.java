package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClientRequestAdapter implements RemoteCall {
    public final ContactData client;
    public final String name;

    public ClientRequestAdapter(ContactData contactData, String str) {
        this.client = contactData;
        this.name = str;
    }

    /**
     * obj must be a ClientBase and obj2 a TaskCompletionSource. The TaskCompletionSource is wrapped in a BooleanResultCallback,
     * which getContacts receives with the stored client and name.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ContactData contactData = this.client;
        String str = this.name;
        ((ClientBase) obj).getContacts(new BooleanResultCallback((TaskCompletionSource) obj2), contactData, str);
    }
}
