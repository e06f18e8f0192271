/*
 * A one-method contract that reports a ready state as a boolean.
 */
package app.ready;

public interface ReadyCheck {

  boolean isReady();
  
}
