/*
 * Each object passed to a is cast to kn.e_2.a_2 and handed to the held ResultHolder's
 * notifyListener, so an object of any other type throws ClassCastException; b does nothing.
 */
package wearable;

public final class CallbackAdapter implements com.google.android.gms.common.api.internal.o_2.b_2 {
    public final ResultHolder callback;

    public CallbackAdapter(ResultHolder resultHolder) {
        this.callback = resultHolder;
    }

    @Override
    public final void a(Object obj) {
        kn.e_2.a_2 listener = (kn.e_2.a_2) obj;
        this.callback.notifyListener(listener);
    }

    @Override
    public final void b() {
    }
}
