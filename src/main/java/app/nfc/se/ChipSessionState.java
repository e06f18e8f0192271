/*
 * Holds a shared mutable errorCode and counter, both zero at construction, and a fixed retryLimit
 * of 10. getInstance creates the object on the first call and then returns that same object.
 */
package app.nfc.se;

public class ChipSessionState
{
    public static ChipSessionState instance = null;

    public static ChipSessionState getInstance()
    {
        if (instance == null)
        {
            instance = new ChipSessionState();
        }

        return instance;
    }

    public ChipSessionState()
    {
        errorCode = 0;
        counter = 0;
    }

    public int errorCode;
    public int counter;

    public final int retryLimit = 10;
}
