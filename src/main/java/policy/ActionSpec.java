package policy;

import java.util.Arrays;
import java.util.List;

/**
 * A plain mutable holder: fields start null, and setters store what they are given without checks
 * or copies.
 */
public class ActionSpec {

  /**
   * The name of the action.
   */
  public String actionName;

  /**
   * The id of the action.
   */
  public String actionId;

  /**
   * The names of the actions.
   */
  public List<String> actionNames;

  /** Default constructor. */
  public ActionSpec() {}

  public String getActionName() {
    return actionName;
  }

  /**
   * Returns the id of the action.
   */
  public String getActionId() {
    return actionId;
  }

  public List<String> getActionNames() {
    // Returns the stored list itself, so changes through it show up here.
    return actionNames;
  }

  /**
   * Sets the name for the action
   */
  public void setActionName(String actionName) {
    this.actionName = actionName;
  }

    /**
   * Sets the id for the action.
   */
  public void setActionId(String actionId) {
    this.actionId = actionId;
  }

  /**
   * Sets the names for the actions
   */
  public void setActionNames(List<String> actionNames) {
    this.actionNames = actionNames;
  }

  /**
   * Sets the name for the action and returns this object so that additional method calls may be
   * chained together.
   */
  public ActionSpec withActionName(String actionName) {
    setActionName(actionName);
    return this;
  }

  /**
   * Sets the id for the action and returns this object so that additional method calls may be
   * chained together.
   */
  public ActionSpec withActionId(String actionId) {
    setActionId(actionId);
    return this;
  }

  /**
   * Sets the names for the actions and returns this object so that additional method calls may be
   * chained together.
   */
  public ActionSpec withActionNames(List<String> actionNames) {
    setActionNames(actionNames);
    return this;
  }

  /**
   * Sets the names for the actions and returns this object so that additional method calls may be
   * chained together.
   */
  public ActionSpec withActionNameArray(String... actionNames) {
    // Arrays.asList gives a fixed-size list backed by the array: add or remove throws
    // UnsupportedOperationException, and later writes to the array show through.
    setActionNames(Arrays.asList(actionNames));
    return this;
  }
}
