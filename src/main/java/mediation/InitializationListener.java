package mediation;

import androidx.annotation.NonNull;

/**
 * Receives the outcome of an SDK initialization attempt: success, or failure with a message.
 */
public interface InitializationListener {

    /**
     * The method will fire after the SDK has been initialized successfully.
     * */
    void onInitializationSucceeded();

    /**
     * The method will fire after an attempt to initialize SDK if there were any errors.
     * */
    void onInitializationFailed(@NonNull String errorMessage);
}
