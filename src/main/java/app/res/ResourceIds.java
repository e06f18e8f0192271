/*
 * Keeps a view identifier in a nested public static field that any caller can reassign.
 */
package app.res;

public final class ResourceIds {

  public static final class ViewIds {
    public static int VIEW_ID = 2131364694;
  }

}
