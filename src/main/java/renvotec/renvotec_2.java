/*
 * Exposes the mss library's entry points as native instance methods on the single enum constant.
 * It also adds static helpers that turn plain arguments into listener calls or result objects.
 * Each forwarding helper does nothing on a null target; otherwise it casts the target to
 * MssListener or MssPointListener and passes the values on, so a target of any other type throws
 * ClassCastException. The static block runs when the class initializes, so the library is loaded
 * before any native method on INSTANCE can be invoked.
 */
package renvotec;

import android.content.Context;
import android.view.Window;

import mss.DetectedApp;
import mss.MssListener;
import mss.MssPointListener;
import mss.MssResult;

import java.util.List;
import java.util.Map;

/**
 * Bridge to the native "mss" library.
 * The private static methods are called back from native code.
 */
public enum renvotec_2 {

    /**
     * The only instance; all native methods are reached through renvotec_2.INSTANCE.
     */
    INSTANCE;
    static { System.loadLibrary("mss"); }

    public native Object maﾠ();
    public native Object mdﾠ();
    public native Object meﾠ();
    public native Object mfﾠ();
    public native Object mmﾠ();
    public native Object moﾠ();
    public native Object mrﾠ();
    public native Object msﾠ();
    public native Object mvmﾠ();
    public native Object mvﾠ();
    /**
     * These overloads share a name but differ in parameters and return type, so JNI needs a
     * separate native symbol for each.
     */
    public native Object mfﾠ(String key);
    public native boolean mscfﾠ(Map<String, String> flags);
    public native boolean miﾠ();
    public native void miﾠ(Context context);
    public native void msiﾠ(int id);
    public native void msmﾠ(Object val);
    public native void mscﾠ(boolean val);
    public native void mseﾠ(boolean val);
    public native void muﾠ(String val);
    public native void mupﾠ(String val);
    public native void mpﾠ(Window window);
    public native void msaﾠ(Object val);

    public static void mvﾠﾠ(Object target, int code, int type, int flag, String message) {
        if (target != null) ((MssPointListener) target).onMvResult(code, type, flag, message);
    }

    /**
     * Same name as the previous method; the second parameter, an int or a List, picks which one
     * runs.
     */
    public static void mvﾠﾠ(Object target, int code, List<DetectedApp> apps, int count, int total) {
        if (target != null) ((MssPointListener) target).onMvAppList(code, apps, count, total);
    }

    /**
     * A null arg1 is forwarded as null, because casting null never fails; only a non-null arg1
     * that is not an MssResult throws.
     */
    private static void mmﾠﾠ(Object object, Object arg1) {
        if (object != null) ((MssListener) object).onMmResult((MssResult) arg1);
    }

    private static void mrﾠﾠ(Object object, Object arg1) {
        if (object != null) ((MssListener) object).onMrResult((MssResult) arg1);
    }

    private static void mvmﾠﾠ(Object object, Object arg1) {
        if (object != null) ((MssListener) object).onMvmResult((MssResult) arg1);
    }

    private static void moﾠﾠ(Object object, Object arg1) {
        if (object != null) ((MssListener) object).onMoResult((MssResult) arg1);
    }

    private static void mdﾠﾠ(Object object, Object arg1) {
        if (object != null) ((MssListener) object).onMdResult((MssResult) arg1);
    }

    private static void maﾠﾠ(Object object, Object arg1) {
        if (object != null) ((MssListener) object).onMaResult((MssResult) arg1);
    }

    private static void meﾠﾠ(Object object, Object arg1) {
        if (object != null) ((MssListener) object).onMeResult((MssResult) arg1);
    }
    private static void msﾠﾠ(Object object, Object arg1) {
        if (object != null) ((MssListener) object).onMsResult((MssResult) arg1);
    }
    /**
     * Returned as Object, matching the Object parameters that the forwarding helpers take.
     */
    private static Object mmrﾠ(int code, int type, String message) {
        return new MssResult(code, type, message);
    }
    private static Object mdiﾠ(String name, String label, String path, String detail, long time) {
        return new DetectedApp(name, label, path, detail, time);
    }
}
