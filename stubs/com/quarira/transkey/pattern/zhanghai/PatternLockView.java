package com.quarira.transkey.pattern.zhanghai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import model.PatternPoint;

/**
 * Stand-in for the vendor pattern pad's lock view (members as the pad uses them): a 3x3 grid of
 * dots drawn with the finger. Touching down starts a pattern (listener onPatternStart()), each dot
 * the finger passes near is added through addPoint() (listener onPatternPointAdded()), lifting the
 * finger hands the pattern to the listener (onPatternDetected()); clearPattern() clears it
 * (listener onPatternCleared()). In stealth mode the path is not drawn.
 */
public class PatternLockView extends View {

    protected int q0 = Color.WHITE;
    protected int h0 = Color.DKGRAY;
    protected int b0 = Color.BLUE;
    protected int p0 = Color.BLUE;
    protected boolean T;

    private final List<PatternPoint> pattern = new ArrayList<>();
    private final boolean[][] drawn = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.p;
    private boolean stealth;
    private float dotSizeRatio = 0.2f;
    private float lineSizeRatio = 0.05f;

    public PatternLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setInStealthMode(boolean stealth) {
        this.stealth = stealth;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void setDotSizeRatio(float ratio) {
        dotSizeRatio = ratio;
    }

    public void setLineSizeRatio(float ratio) {
        lineSizeRatio = ratio;
    }

    /** Adds a point to the pattern being drawn. */
    public void addPoint(PatternPoint dot) {
        drawn[dot.row][dot.column] = true;
        pattern.add(dot);
        if (listener != null) {
            listener.onPatternPointAdded(new ArrayList<>(pattern));
        }
        invalidate();
    }

    /** Forgets the pattern drawn so far. */
    public void resetPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            java.util.Arrays.fill(row, false);
        }
        displayMode = DisplayMode.p;
        invalidate();
    }

    /** Clears the pattern and tells the listener. */
    public void clearPattern() {
        resetPattern();
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
                if (listener != null) {
                    listener.onPatternStart();
                }
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int h = 0; h < event.getHistorySize(); h++) {
                    hit(event.getHistoricalX(h), event.getHistoricalY(h));
                }
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                hit(event.getX(), event.getY());
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private void hit(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (row < 0 || row > 2 || column < 0 || column > 2 || drawn[row][column]) {
            return;
        }
        float dx = x - (getPaddingLeft() + (column + 0.5f) * w);
        float dy = y - (getPaddingTop() + (row + 0.5f) * h);
        float radius = Math.min(w, h) * 0.35f;
        if (dx * dx + dy * dy <= radius * radius) {
            addPoint(new PatternPoint(row, column));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(q0);
        float w = cellWidth();
        float h = cellHeight();
        float dot = Math.min(w, h) * dotSizeRatio / 2f;
        int pathColor = displayMode == DisplayMode.s ? Color.RED : b0;
        if (!stealth && pattern.size() > 1) {
            paint.setColor(pathColor);
            paint.setStrokeWidth(Math.min(w, h) * lineSizeRatio);
            for (int k = 1; k < pattern.size(); k++) {
                PatternPoint a = pattern.get(k - 1);
                PatternPoint b = pattern.get(k);
                canvas.drawLine(getPaddingLeft() + (a.column + 0.5f) * w, getPaddingTop() + (a.row + 0.5f) * h,
                        getPaddingLeft() + (b.column + 0.5f) * w, getPaddingTop() + (b.row + 0.5f) * h, paint);
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(!stealth && drawn[row][column] ? (displayMode == DisplayMode.s ? Color.RED : p0) : h0);
                canvas.drawCircle(getPaddingLeft() + (column + 0.5f) * w, getPaddingTop() + (row + 0.5f) * h, dot, paint);
            }
        }
    }
}
