package mediation;

/**
 * A ViewProvider plus a query for whether the provided view is visible.
 */
@Deprecated
public interface ViewStateProvider extends ViewProvider {

    /**
     * Returns true if the view is currently visible to the user.
     */
    boolean isViewVisible();
}
