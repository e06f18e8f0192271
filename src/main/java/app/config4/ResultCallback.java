/*
 * Declares the single callback used to report a result, given as two int codes and an error
 * message.
 */
package app.config4;

public interface ResultCallback {
    void onResult(int type,
                  int resultType,
                  String errorMessage);
}
