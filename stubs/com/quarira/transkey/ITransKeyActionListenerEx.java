package com.quarira.transkey;

/**
 * Stand-in for the vendor secure-keypad SDK's input listener: input(0) after a key,
 * input(1) after backspace, input(2) after the input was cleared.
 */
public interface ITransKeyActionListenerEx {
    void input(int type);
}
