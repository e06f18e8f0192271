/*
 * A PatternLockView subclass that encrypts each point as it is added and accumulates the
 * ciphertext in the shared Ma object's g array, which the controllers read back. addPoint may
 * first append a pad block, then appends the real point's block, then passes the point to the base
 * view. Each block is 16 bytes: two marker bytes and 14 bytes that are random or zero, encrypted
 * with the cipher from setTransKeyCipher. setTransKeyViewData and setTransKeyCipher must be called
 * before the first point, and resetPattern zeroes pointCount so that the next point starts a fresh
 * g.
 */
package pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quarira.transkey.Ma;
import com.quarira.transkey.pattern.zhanghai.PatternLockView;
import com.quarira.transkey.TransKeyCipher;

import model.PatternPoint;
import support.LogWriter;
import support.SecureRandomSource;

public class PatternView
        extends PatternLockView {

    public Ma viewData;
    public TransKeyCipher transKeyCipher;
    public final String tag = getClass().getSimpleName();
    public int pointCount = 0;/* number of encrypted blocks, pad blocks included */
    /**
     * Compared with nextInt(10), so a pad block is tried before a real point about half the time
     * (values 0 to 4 of 0 to 9).
     */
    public final int pointLimit = 5;
    public View selfView;

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        selfView = this;
    }

    public void setColors(int backgroundColor, int lineColor) {
        q0 = backgroundColor;
        h0 = lineColor;
    }

    public final void appendCipherPoint(PatternPoint dot, Boolean isPad) {
        // Pad blocks are written only when viewData.u is set; real points always pass this check.
        if (!isPad || (isPad && viewData.u)) {
            // Only points with an index of 0 or more, or exactly -4, produce a block; any other
            // point adds nothing and changes no count.
            Boolean hasPattern = (dot.index >= 0 || dot.index == -4) ? true : false;

            if (hasPattern) {
                // The array starts zeroed, so without viewData.u the last 14 bytes stay zero.
                byte[] data = new byte[16];

                if (isPad) {
                    // pad point marker
                    data[0] = -1;
                    data[1] = -1;
                } else {
                    // it's a real point
                    data[0] = (byte) 11;

                    // the second byte is the point index plus one
                    data[1] = (byte) (dot.index + 1);
                }
                if (viewData.u) {
                    // the remaining 14 bytes are random
                    SecureRandomSource number = SecureRandomSource.getInstance();
                    byte[] data1 = new byte[14];
                    number.nextBytes(data1);
                    System.arraycopy(data1, 0, data, 2, 14);
                }

                try {
                    byte[] encData = transKeyCipher.encryptBlocks(data, 16);

                    // append to the collected cipher data
                    if (pointCount > 0) {
                        // lets add it
                        byte[] newg = new byte[(pointCount + 1) * 16];
                        System.arraycopy(viewData.g, 0, newg, 0, viewData.g.length);
                        System.arraycopy(encData, 0, newg, viewData.g.length, encData.length);
                        viewData.g = newg;
                    } else
                        // first time
                        viewData.g = encData;

                    // add to cipher count
                    if (!isPad) viewData.pc++;

                    // add to the point count
                    pointCount++;
                } catch (Exception e) {
                    // If encryption throws, nothing is appended and neither count changes.
                    LogWriter.log(tag, e.getStackTrace().toString());
                }
            }
        }
    }

    public TransKeyCipher getTransKeyCipher() {
        return transKeyCipher;
    }

    public Ma getTransKeyViewData() {
        return viewData;
    }

    @Override
    public void addPoint(PatternPoint dot) {
        // randomly add a pad point before the real one

        if ((SecureRandomSource.getInstance().nextInt(10)) < pointLimit) {
            // it's a pad point
            appendCipherPoint(dot, true);
        }

        // add real point
        appendCipherPoint(dot, false);

        // The base view receives the point only after its cipher block has been appended.
        super.addPoint(dot);
    }

    @Override
    public void setInStealthMode(boolean isStealthMode) {
        super.setInStealthMode(isStealthMode);
    }

    public void setLineColor(int lineColor) {
        b0 = lineColor;
        p0 = lineColor;
    }

    public void setTalkBack(boolean talkBack) {
        T = talkBack;
    }

    public void setTransKeyCipher(TransKeyCipher cipher) {
        transKeyCipher = cipher;
    }

    public void setTransKeyViewData(Ma data) {
        viewData = data;
    }

    @Override
    public void resetPattern() {
        super.resetPattern();
        viewData.j();
        // Zeroing pointCount makes the next appendCipherPoint take the first-time branch and
        // replace g.
        pointCount = 0;
    }
}
