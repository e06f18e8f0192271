/*
 * Abstract pair of hooks: work to run in the background, then completion.
 */
package app.security.transkey;

public abstract class BackgroundTask implements AdSystem {
  public abstract void runInBackground();

  public abstract void onTaskFinished();
}
