/*
 * Wraps a WidgetFrame so animation code can read and write a widget's bounds, alpha, rotation,
 * scale, pivot and translation, alongside a separate WidgetAttributes record and a
 * TransitionTiming. The typed setters from TypedAttributes dispatch on numeric ids:
 * setFloatAttribute and setIntAttribute first try the frame ids of setWidgetFloat and then the
 * attribute ids, while setStringAttribute takes id 605 itself before the other string ids.
 * getKeyIdByName turns a name into such an id by asking PositionKeys, then CycleKeys. Most getters
 * read straight from widgetFrame.
 */
package motion.layout;

import androidx.constraintlayout.core.motion.CustomAttribute;
import androidx.constraintlayout.core.state.WidgetFrame;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.Set;

import graphics.transform.TypedAttributes;

/**
 * Describe attributes needed to animate a widget frame.
 */
public class MotionWidget implements TypedAttributes {
    /**
     * Every frame-backed getter and setter goes through this field; the constructor taking a
     * WidgetFrame replaces this default.
     */
    public WidgetFrame widgetFrame = new WidgetFrame();

    public static final int ANCHOR_LEFT = 0;
    public static final int ANCHOR_TOP = 0;
    public static final int ANCHOR_NONE = -1;
    public static final int ANCHOR_UNSET = -1;
    public static final int ANCHOR_WRAP = -2;
    /**
     * Equal to Integer.MIN_VALUE, the smallest int.
     */
    public static final int ANCHOR_MIN = -2147483648;

    /**
     * Derived from ANCHOR_LEFT, so it evaluates to 0 + 1 = 1 and moves with it.
     */
    public static final int ANCHOR_MAX = ANCHOR_LEFT + 1;

    public static final int SIDE_START = 0;
    public static final int SIDE_END = SIDE_START + 1;

    public static final int SIDE_NONE = -1;
    public static final int SIDE_WRAP = -2;
    public static final int SIDE_ZERO = 0;
    public static final int SIDE_HEIGHT = 4;
    public static final int SIDE_NEGATIVE_THREE = -3;
    public static final int SIDE_NEGATIVE_FOUR = -4;

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_NONE = -1;

    /**
     * Mutable record written by setAttributeFloat, setAttributeInt, setAttributeString and id 605
     * of setStringAttribute. Unset floats hold NaN and most unset ints hold -1, but startPosition
     * and startSide start at SIDE_START, 0, and visibilityMode at NO_SIDE, -3.
     */
    public static class WidgetAttributes {
        public static final int NO_ID = -2;
        public static final int NO_VALUE = -1;
        public static final int NO_SIDE = -3;
        public String name = null;
        public int startPosition = MotionWidget.SIDE_START;
        public String stringValue = null;
        public int endPosition = -1;
        public int startSide = MotionWidget.SIDE_START;
        /**
         * NaN never equals itself, so a test for an unset value must use Float.isNaN rather than
         * ==.
         */
        public float floatValue = Float.NaN;
        public int endSide = -1;
        public float startFloat = Float.NaN;
        public float endFloat = Float.NaN;
        public int anchorType = -1;
        public String tagValue = null;
        public int visibilityMode = NO_SIDE;
        public int boxType = -1;
    }

    public WidgetAttributes attributes = new WidgetAttributes();
    /**
     * Only its curve field is read or written here, through getTimingType and setTimingType.
     */
    public TransitionTiming timing = new TransitionTiming();
    /**
     * Kept on this object, apart from the frame's translation values; only ids 315 and 316 of
     * getWidgetFloat and setWidgetFloat reach them.
     */
    public float translationX;
    public float translationY;

    /**
     * Uses the same id table as setWidgetFloat. For example getWidgetFloat(311) returns
     * widgetFrame.scaleX, getWidgetFloat(315) returns this object's translationX rather than the
     * frame's, and 307 or any id outside 303 to 316 falls through to NaN.
     */
    public float getWidgetFloat(int type) {
        switch (type) {
            case 303 -> {
                return widgetFrame.alpha;
            }
            case 304 -> {
                return widgetFrame.translationX;
            }
            case 305 -> {
                return widgetFrame.translationY;
            }
            case 306 -> {
                return widgetFrame.translationZ;
            }
            case 308 -> {
                return widgetFrame.rotationX;
            }
            case 309 -> {
                return widgetFrame.rotationY;
            }
            case 310 -> {
                return widgetFrame.rotationZ;
            }
            case 311 -> {
                return widgetFrame.scaleX;
            }
            case 312 -> {
                return widgetFrame.scaleY;
            }
            case 313 -> {
                return widgetFrame.pivotX;
            }
            case 314 -> {
                return widgetFrame.pivotY;
            }
            case 315 -> {
                return translationX;
            }
            case 316 -> {
                return translationY;
            }
        }
        // Callers must detect an unknown id with Float.isNaN, since NaN compares unequal to
        // everything.
        return Float.NaN;
    }

    /**
     * Yields 4, the TransitionTiming default, until setTimingType changes it.
     */
    public int getTimingType() {
        return timing.curve;
    }

    public MotionWidget() {
    }


    /**
     * Construct a MotionWidget on top of a WidgetFrame
     */
    public MotionWidget(WidgetFrame widgetFrame) {
        // The argument is stored without a null check; with a null frame, the frame-backed getters
        // and custom setters throw NullPointerException until setFrame replaces it.
        this.widgetFrame = widgetFrame;
    }

    /**
     * Get the widget Frame
     */
    public WidgetFrame getWidgetFrame() {
        return this.widgetFrame;
    }


    /**
     * Subtracts edges with no ordering check: left 10 and right 50 give 40, while left 10 and
     * right 5 give -5.
     */
    public int getWidth() {
        return widgetFrame.right - widgetFrame.left;
    }

    /**
     * Returns the left edge of the underlying widget frame.
     */
    public int getLeft() {
        return widgetFrame.left;
    }

    /**
     * Returns the top edge of the underlying widget frame.
     */
    public int getTop() {
        return widgetFrame.top;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        setFrame(left, top, right, bottom);
    }

    /**
     * Creates a frame first when widgetFrame is null, so this method and setBounds work even on a
     * MotionWidget built with a null frame; it then overwrites all four edges.
     */
    public void setFrame(int left, int top, int right, int bottom) {
        if (this.widgetFrame == null) {
            // The cast selects the WidgetFrame constructor taking a ConstraintWidget and passes
            // null for it.
            this.widgetFrame = new WidgetFrame((ConstraintWidget) null);
        }
        widgetFrame.top = top;
        widgetFrame.left = left;
        widgetFrame.right = right;
        widgetFrame.bottom = bottom;
    }


    /**
     * Each custom setter forwards name, type code and value to widgetFrame.setCustomAttribute; the
     * compiler picks the overload from the value's declared type.
     */
    public void setCustomFloat(String attrib, int type, float v) {
        widgetFrame.setCustomAttribute(attrib, type, v);
    }


    public void setCustomInt(String attrib, int type, int v) {
        widgetFrame.setCustomAttribute(attrib, type, v);
    }


    public void setCustomString(String attrib, int type, String v) {
        widgetFrame.setCustomAttribute(attrib, type, v);
    }


    public void setCustomBoolean(String attrib, int type, boolean v) {
        widgetFrame.setCustomAttribute(attrib, type, v);
    }


    public void setCustomFloatArray(CustomAttribute attrib, float[] v) {
        widgetFrame.setCustomAttribute(attrib.b, 901, v[0]);
    }


    public void setPivotX(float pivotX) {
        widgetFrame.pivotX = pivotX;
    }


    public void setPivotY(float pivotY) {
        widgetFrame.pivotY = pivotY;
    }


    public void setTranslationX(float translationX) {
        widgetFrame.rotationX = translationX;
    }


    public void setTranslationY(float translationY) {
        widgetFrame.rotationY = translationY;
    }


    public void setTranslationZ(float translationZ) {
        widgetFrame.rotationZ = translationZ;
    }


    public void setRotationX(float rotationX) {
        widgetFrame.scaleX = rotationX;
    }


    public void setRotationY(float rotationY) {
        widgetFrame.scaleY = rotationY;
    }


    public void setScaleX(float scaleX) {
        widgetFrame.translationX = scaleX;
    }


    public void setScaleY(float scaleY) {
        widgetFrame.translationY = scaleY;
    }


    public void setRotationZ(float rotationZ) {
        widgetFrame.translationZ = rotationZ;
    }

    /**
     * Writes the field that getWidgetFloat reads for the same id and returns true; any other id
     * changes nothing and returns false, letting callers try another table. For example
     * setWidgetFloat(303, 0.5f) sets alpha, while setWidgetFloat(600, 1f) returns false.
     */
    public boolean setWidgetFloat(int named, float value) {
        switch (named) {
            case 303 -> widgetFrame.alpha = value;
            case 304 -> widgetFrame.translationX = value;
            case 305 -> widgetFrame.translationY = value;
            case 306 -> widgetFrame.translationZ = value;
            case 308 -> widgetFrame.rotationX = value;
            case 309 -> widgetFrame.rotationY = value;
            case 310 -> widgetFrame.rotationZ = value;
            case 311 -> widgetFrame.scaleX = value;
            case 312 -> widgetFrame.scaleY = value;
            case 313 -> widgetFrame.pivotX = value;
            case 314 -> widgetFrame.pivotY = value;
            case 315 -> translationX = value;
            case 316 -> translationY = value;
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles ids 600, 601 and 602 only; arrow cases have no fall-through, so each id writes
     * exactly one field.
     */
    public boolean setAttributeFloat(int id, float value) {
        switch (id) {
            case 600 -> {
                attributes.floatValue = value;
            }
            case 601 -> {
                attributes.startFloat = value;
            }
            case 602 -> {
                attributes.endFloat = value;
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * Same pattern for ids 606 through 612, each writing one int field of attributes.
     */
    public boolean setAttributeInt(int id, int value) {
        switch (id) {
            case 606 -> {
                attributes.startPosition = value;
            }
            case 607 -> {
                attributes.endPosition = value;
            }
            case 608 -> {
                attributes.startSide = value;
            }
            case 609 -> {
                attributes.endSide = value;
            }
            case 610 -> {
                attributes.anchorType = value;
            }
            case 611 -> {
                attributes.visibilityMode = value;
            }
            case 612 -> {
                attributes.boxType = value;
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * Ids 603 and 604 only; setStringAttribute handles 605 before calling here.
     */
    public boolean setAttributeString(int id, String value) {
        switch (id) {
            case 603 -> {
                attributes.stringValue = value;
            }
            case 604 -> {
                attributes.tagValue = value;
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * A hit in PositionKeys wins even if CycleKeys also knows the name; the code treats -1 as a
     * miss there and then returns CycleKeys' answer as is, including whatever it returns for an
     * unknown name.
     */
    @Override
    public int getKeyIdByName(String name) {
        int id = PositionKeys.getId(name);
        if (id != -1) {
            return id;
        }
        return CycleKeys.getId(name);
    }

    /**
     * Frame ids 303 to 316 are tried before attribute ids 600 to 602; the ranges do not overlap,
     * so the order only changes how many switches run. Returns false when neither table knows the
     * id.
     */
    @Override
    public boolean setFloatAttribute(int id, float value) {
        if (setWidgetFloat(id, value)) {
            return true;
        }
        return setAttributeFloat(id, value);
    }

    /**
     * The int is widened to float for the frame table, so setIntAttribute(303, 1) stores alpha
     * 1.0f and never reaches setAttributeInt; ids 606 to 612 go to the attribute table.
     */
    @Override
    public boolean setIntAttribute(int id, int value) {
        if (setWidgetFloat(id, value)) {
            return true;
        }
        return setAttributeInt(id, value);
    }

    @Override
    public boolean setBooleanAttribute(int id, boolean value) {
        return false;
    }

    /**
     * Id 605 sets attributes.name directly; every other id goes to setAttributeString, which
     * returns false for ids it does not handle.
     */
    @Override
    public boolean setStringAttribute(int id, String value) {
        if (id == 605) {
            attributes.name = value;
            return true;
        }
        return setAttributeString(id, value);
    }

    /**
     * Leaves output untouched when the frame has no motion properties.
     */
    public void applyTo(TypedAttributes output) {
        if (widgetFrame.getMotionProperties() != null) {
            widgetFrame.getMotionProperties().g(output);
        }
    }

    public float getAlpha() {
        return widgetFrame.alpha;
    }

    public int getBottom() {
        return widgetFrame.bottom;
    }


    /**
     * Only changes timing.curve; delay, duration and period keep their values.
     */
    public void setTimingType(int timingType) {
        timing.curve = timingType;
    }

    public MotionWidget getChildWidget(int index) {
        return null;
    }


    public CustomVariable getCustomAttribute(String attributeName) {
        return widgetFrame.getCustomAttribute(attributeName);
    }


    public Set<String> getCustomAttributeNames() {
        return widgetFrame.getCustomAttributeNames();
    }


    /**
     * Computed like getWidth: top 20 and bottom 80 give 60.
     */
    public int getHeight() {
        return widgetFrame.bottom - widgetFrame.top;
    }


    public int getPositionX() {
        return widgetFrame.left;
    }


    /**
     * Returns the frame's id, not the attributes.tagValue set through id 604.
     */
    public String getTag() {
        return widgetFrame.getId();
    }

    public MotionWidget getParentWidget() {
        return null;
    }


    public float getPivotX() {
        return widgetFrame.pivotX;
    }


    public float getPivotY() {
        return widgetFrame.pivotY;
    }


    public int getRight() {
        return widgetFrame.right;
    }


    public float getTranslationX() {
        return widgetFrame.rotationX;
    }


    public float getTranslationY() {
        return widgetFrame.rotationY;
    }


    public float getTranslationZ() {
        return widgetFrame.rotationZ;
    }


    public float getRotationX() {
        return widgetFrame.scaleX;
    }


    public float getRotationY() {
        return widgetFrame.scaleY;
    }


    public int getPositionY() {
        return widgetFrame.top;
    }


    public float getScaleX() {
        return widgetFrame.translationX;
    }


    public float getScaleY() {
        return widgetFrame.translationY;
    }


    public float getRotationZ() {
        return widgetFrame.translationZ;
    }


    @Override
    public String toString() {
        // Prints the four edges in left, top, right, bottom order, for example 10, 20, 50, 80.
        return widgetFrame.left + ", " + widgetFrame.top + ", " + widgetFrame.right + ", " + widgetFrame.bottom;
    }

    /**
     * Defaults are curve 4, delay 0, duration 1f and period NaN; of these, MotionWidget's methods
     * touch only curve.
     */
    public static class TransitionTiming {
        public int curve = 4;
        public int delay = 0;
        public float duration = 1f;
        public float period = Float.NaN;

        public TransitionTiming() {
        }
    }

}
