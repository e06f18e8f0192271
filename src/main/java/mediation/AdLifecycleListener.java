/*
 * Lifecycle callback contract that adds pause, resume and destroy hooks to LifecycleCallbacks.
 */
package mediation;

@Deprecated
public interface AdLifecycleListener extends LifecycleCallbacks {
    void onPause();

    void onResume();

    void onDestroy();
}
