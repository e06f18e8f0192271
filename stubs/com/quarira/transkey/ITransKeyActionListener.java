package com.quarira.transkey;

import android.content.Intent;

/**
 * Stand-in for the vendor secure-keypad SDK's result listener (com.quarira.transkey), which no
 * public registry serves: done() gets the keypad's result intent, cancel() fires when the user
 * cancels.
 */
public interface ITransKeyActionListener {
    void cancel(Intent resultData);

    void done(Intent data);
}
