package com.quarira.transkey;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the vendor secure-keypad SDK's embedded keypad (members as the app calls
 * them). It draws a keypad into the given frame, shows "●" per typed character in the edit text
 * and never puts the typed text into a view. Done hands the listener an intent with the typed
 * length (mTK_dataLength), a fresh secure key (mTK_secureKey) and the input encrypted with it
 * (mTK_cipherData, hex; the cipher mTK_cryptAlgorithm names, SEED when none); TransKeyCipher
 * decrypts it.
 * Keypad type 4 is the number pad, any other type the alphanumeric pad; settings come from the
 * mTK_* extras of the intent given to init.
 */
public class TransKeyCtrl {

    private static final String DIGITS = "1234567890";
    private static final String LETTERS = "qwertyuiopasdfghjklzxcvbnm";

    private final Context context;
    private final StringBuilder input = new StringBuilder();
    private final SecureRandom secureRandom = new SecureRandom();

    private ITransKeyActionListener actionListener;
    private ITransKeyActionListenerEx inputListener;
    private ITransKeyCallbackListener lengthListener;

    private FrameLayout frame;
    private EditText editText;
    private int keypadType = 4;
    private int maxLength = 30;
    private int minLength = 0;
    private String cryptAlgorithm = "SEED";
    private boolean reArrange;
    private boolean showing;

    public TransKeyCtrl(Context context) {
        this.context = context;
    }

    /** Sets the keypad up from the settings intent and shows it in keypadFrame. */
    public void init(Intent settings, FrameLayout keypadFrame, EditText editText, HorizontalScrollView scrollView,
                   LinearLayout linearLayout, ImageButton clearButton, RelativeLayout balloon, ImageView lastInput) {
        this.frame = keypadFrame;
        this.editText = editText;
        this.keypadType = settings.getIntExtra("mTK_keypadType", keypadType);
        this.maxLength = settings.getIntExtra("mTK_maxLength", maxLength);
        this.minLength = settings.getIntExtra("mTK_minLength", 0);
        String algorithm = settings.getStringExtra("mTK_cryptAlgorithm");
        this.cryptAlgorithm = algorithm != null ? algorithm : "SEED";
        String hint = settings.getStringExtra("mTK_setHint");
        if (hint != null && editText != null) {
            editText.setHint(hint);
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(v -> clearInput());
        }
        input.setLength(0);
        render();
        setKeypadShown(true);
    }

    /** Shuffles the key positions on every draw when true. */
    public void setReArrange(boolean reArrange) {
        this.reArrange = reArrange;
    }

    public void setTransKeyListener(ITransKeyActionListener listener) {
        this.actionListener = listener;
    }

    public void setTransKeyListenerEx(ITransKeyActionListenerEx listener) {
        this.inputListener = listener;
    }

    public void setTransKeyListenerCallback(ITransKeyCallbackListener listener) {
        this.lengthListener = listener;
    }

    /** Number of characters typed so far. */
    public int getInputLength() {
        return input.length();
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows or hides the keypad. */
    public void setKeypadShown(boolean show) {
        showing = show && frame != null;
        if (frame != null) {
            frame.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Switches to another keypad type and shows it. */
    public void showKeypad(int keypadType) {
        this.keypadType = keypadType;
        render();
        setKeypadShown(true);
    }

    /** Draws the keypad again after a configuration change. */
    public void redraw() {
        render();
    }

    /** Clears what was typed. */
    public void clearInput() {
        input.setLength(0);
        updateText();
        if (inputListener != null) {
            inputListener.input(2);
        }
    }

    /** Releases the keypad: the input is wiped and the keys are removed. */
    public void release() {
        input.setLength(0);
        setKeypadShown(false);
        if (frame != null) {
            frame.removeAllViews();
        }
    }

    private void render() {
        if (frame == null) {
            return;
        }
        frame.removeAllViews();
        List<Character> keys = new ArrayList<>();
        for (char c : (keypadType == 4 ? DIGITS : DIGITS + LETTERS).toCharArray()) {
            keys.add(c);
        }
        if (reArrange) {
            Collections.shuffle(keys, secureRandom);
        }
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(keypadType == 4 ? 3 : 10);
        for (Character key : keys) {
            grid.addView(button(String.valueOf(key), v -> type(key)));
        }
        grid.addView(button("\u232B", v -> backspace()));
        grid.addView(button("\u2715", v -> cancel()));
        grid.addView(button("\u2713", v -> done()));
        frame.addView(grid);
    }

    private Button button(String label, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    private void type(char key) {
        if (input.length() >= maxLength) {
            if (lengthListener != null) {
                lengthListener.maxTextSizeCallback();
            }
            return;
        }
        input.append(key);
        updateText();
        if (inputListener != null) {
            inputListener.input(0);
        }
    }

    private void backspace() {
        if (input.length() > 0) {
            input.setLength(input.length() - 1);
        }
        updateText();
        if (inputListener != null) {
            inputListener.input(1);
        }
    }

    private void cancel() {
        setKeypadShown(false);
        if (actionListener != null) {
            actionListener.cancel(new Intent());
        }
    }

    private void done() {
        if (input.length() < minLength) {
            if (lengthListener != null) {
                lengthListener.minTextSizeCallback();
            }
            return;
        }
        Intent result = new Intent();
        byte[] plain = input.toString().getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[16];
        secureRandom.nextBytes(key);
        try {
            result.putExtra("mTK_cipherData", TransKeyCipher.toHex(TransKeyCipher.encrypt(cryptAlgorithm, key, plain)));
            result.putExtra("mTK_secureKey", key);
            result.putExtra("mTK_dataLength", plain.length);
        } catch (Exception e) {
            result.putExtra("mTK_dataLength", 0);
        }
        setKeypadShown(false);
        if (actionListener != null) {
            actionListener.done(result);
        }
    }

    private void updateText() {
        if (editText == null) {
            return;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            masked.append('\u25CF');
        }
        editText.setText(masked);
    }
}
