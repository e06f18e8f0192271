package com.quarira.transkey.pattern.zhanghai;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import pattern.PatternView;

/**
 * Stand-in for the vendor pattern pad's base screen (fields as PatternActivity uses them): a logo
 * (S_2), a title (b0), the pattern view (O) and a cancel button (Z), laid out in code.
 * updateStage(Stage.t) shows the wrong-pattern label (Q, colour N) and clears the pattern after c0
 * ms; cancelClearPattern() drops a pending clear.
 */
public class BasePatternActivity extends Activity {

    public static int c0 = 700;

    protected Context T;
    protected PatternView O;
    protected View Z;
    protected View S_2;
    protected TextView b0;
    protected int U = 4;
    protected String W;
    protected String Q;
    protected int a0;
    protected int N;
    protected int Y;

    private final Runnable clearPattern = new Runnable() {
        @Override
        public void run() {
            O.clearPattern();
            b0.setText(W);
            b0.setTextColor(a0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        T = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        S_2 = new View(this);
        root.addView(S_2, new LinearLayout.LayoutParams(120, 120));
        b0 = new TextView(this);
        b0.setGravity(Gravity.CENTER);
        root.addView(b0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        O = new PatternView(this);
        root.addView(O, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        Z = cancel;
        root.addView(Z, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Drops a pending clear of the pattern. */
    protected void cancelClearPattern() {
        O.removeCallbacks(clearPattern);
    }

    /** Shows the stage: for t (too short) the wrong-pattern label, then clears after c0 ms. */
    protected void updateStage(Stage stage) {
        if (stage == Stage.t) {
            b0.setText(Q);
            b0.setTextColor(N);
            O.setDisplayMode(DisplayMode.s);
            cancelClearPattern();
            O.postDelayed(clearPattern, c0);
        }
    }
}
