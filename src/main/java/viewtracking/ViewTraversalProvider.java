/*
 * Builds one group traversal and a root traversal wrapping it; getViewGroupTraversal returns the
 * root one and getRootViewTraversal the group one.
 */
package viewtracking;

public class ViewTraversalProvider {
    public final ViewGroupTraversal viewGroupTraversal = new ViewGroupTraversal();

    public final RootViewTraversal rootViewTraversal = new RootViewTraversal(viewGroupTraversal);

    public ViewTraversal getViewGroupTraversal() {
        return rootViewTraversal;
    }

    public ViewTraversal getRootViewTraversal() {
        return viewGroupTraversal;
    }
}
