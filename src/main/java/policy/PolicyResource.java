/*
 * Holds one resource name, fixed at construction and exposed through a getter.
 */
package policy;

public class PolicyResource {

  public final String resourceName;

  public PolicyResource(String resourceName) {
    this.resourceName = resourceName;
  }

  /**
   * Returns name of resource.
   */
  public String getResourceName() {
    return resourceName;
  }
}
