package com.quarira.transkey;

/**
 * Stand-in for the vendor secure-keypad SDK's length callback (name as the app calls it): called
 * when a key is refused at the maximum length, or done is pressed below the minimum length.
 */
public interface j_2 {
    void maxTextSizeCallback();

    void minTextSizeCallback();
}
