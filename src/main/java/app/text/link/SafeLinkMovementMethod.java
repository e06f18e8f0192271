/*
 * Link movement method that, below API level 35, keeps touch-down and touch-up events outside the
 * laid-out text away from link handling. For those events it clears any selection and passes the
 * event to plain Touch handling instead. Other events, and every event on API 35 and newer, go
 * straight to LinkMovementMethod. getInstance lazily creates one shared instance.
 */
package app.text.link;

import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class SafeLinkMovementMethod extends LinkMovementMethod {

    public static SafeLinkMovementMethod instance;

    public static SafeLinkMovementMethod getInstance() {
        if(instance == null) {
            instance = new SafeLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                // Converts view coordinates into layout coordinates. A touch at y = 50 with top
                // padding 20 and scroll 100 becomes layout y = 130.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                
                // Touches outside the text lines clear the selection and are
                // handled as a plain touch, so no link is followed
                if (y < 0 || y > layout.getHeight()) {
                    Selection.removeSelection(buffer);
                    return Touch.onTouchEvent(widget, buffer, event);
                }
                
                int line = layout.getLineForVertical(y);

                // Catches taps in blank space beside a line, such as past the end of a short line.
                // LinkMovementMethod would otherwise map such a tap to the nearest character and
                // could open a link there.
                if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                    Selection.removeSelection(buffer);
                    return Touch.onTouchEvent(widget, buffer, event);
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
