package com.quarira.transkey;

/**
 * Stand-in for the vendor secure-keypad SDK's length callback: called when
 * a key is refused at the maximum length, or done is pressed below the minimum length.
 */
public interface ITransKeyCallbackListener {
    void maxTextSizeCallback();

    void minTextSizeCallback();
}
