package policy;

/**
 * ActionSpec has a getter with the same signature but does not implement this interface.
 */
public interface NamedAction {

  /**
   * Returns a name for this action.
   */
  public String getActionName();
}
