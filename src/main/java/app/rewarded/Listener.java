/*
 * Single-method callback interface declaring notifyComplete, with no arguments or result.
 */
package app.rewarded;

public interface Listener {
  void notifyComplete();
}
