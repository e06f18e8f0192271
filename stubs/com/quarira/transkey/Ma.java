package com.quarira.transkey;

import android.graphics.Color;
import android.os.Bundle;

import app.keypad.config.KeypadSettingsKeys;

/**
 * Stand-in for the vendor secure-keypad SDK's pattern-pad settings and collected data (name and
 * fields as the pattern pad uses them). The settings come from the mTK_* extras of the intent that
 * starts the pad; g holds the encrypted points drawn so far (16 bytes each, pad blocks included)
 * and pc the number of real points among them.
 */
public class Ma {

    public byte[] g;
    public int pc;
    public int p;
    public boolean u = true;
    public int aa = 9;
    public String nb;
    public String ob;
    public boolean ec;
    public long r;
    public int mc;
    public int hb;
    public boolean gc;
    public boolean sg;
    public int cb;
    public int lb;
    public int qc;
    public boolean uc;
    public float xc;
    public float ka;
    public int e;
    public ITransKeyActionListener kb;
    public String j;
    public String yb;
    public int fb;
    public int sb;
    public boolean s;

    public Ma(Bundle b) {
        nb = b.getString(KeypadSettingsKeys.licenseFileName, "");
        ob = b.getString(KeypadSettingsKeys.rsaPublicKey);
        ec = b.getBoolean(KeypadSettingsKeys.patternUseVibration, false);
        r = b.getInt(KeypadSettingsKeys.patternVibrationMilliseconds, 30);
        mc = b.getInt(KeypadSettingsKeys.patternVibrationAmplitude, -1);
        hb = b.getInt(KeypadSettingsKeys.patternMinLength, 4);
        gc = b.getBoolean(KeypadSettingsKeys.useTalkBack, false);
        sg = b.getBoolean(KeypadSettingsKeys.patternUseDarkmode, false);
        cb = b.getInt(KeypadSettingsKeys.keypadBgColor, Color.WHITE);
        lb = b.getInt(KeypadSettingsKeys.patternDefaultColor, Color.DKGRAY);
        qc = b.getInt(KeypadSettingsKeys.patternLineColor, Color.BLUE);
        uc = b.getBoolean(KeypadSettingsKeys.stealthModeEnabled, false);
        xc = b.getFloat(KeypadSettingsKeys.patternDotSizeRatio, 0.2f);
        ka = b.getFloat(KeypadSettingsKeys.patternLineSizeRatio, 0.05f);
        e = b.getInt(KeypadSettingsKeys.patternClearDelayMillis, 700);
        Object listener = b.get(KeypadSettingsKeys.patternCallbackListener);
        kb = listener instanceof ITransKeyActionListener ? (ITransKeyActionListener) listener : null;
        j = b.getString(KeypadSettingsKeys.patternDefaultLabel, "");
        yb = b.getString(KeypadSettingsKeys.patternWrongLabel, "");
        fb = b.getInt(KeypadSettingsKeys.patternTitleDefaultColor, Color.BLACK);
        sb = b.getInt(KeypadSettingsKeys.patternTitleWrongColor, Color.RED);
        s = b.getBoolean(KeypadSettingsKeys.patternUseLogoAnimation, false);
    }

    /** Forgets the points collected so far. */
    public void j() {
        g = null;
        pc = 0;
    }
}
