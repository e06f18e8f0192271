package mediation;

/**
 * Told when immersive mode changes. The flag carries the new state.
 */
public interface ImmersiveModeListener {

    /**
     * Notify listener immersive mode updated
     * */
    void onImmersiveModeUpdated(boolean isImmersiveModeEnabled);
}
