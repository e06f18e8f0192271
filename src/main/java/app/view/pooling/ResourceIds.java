/*
 * Both view ids are read once, when the nested ViewIds class first loads.
 */
package app.view.pooling;

public final class ResourceIds {
    public static final class ViewIds{
        public static int BACK_BUTTON = R.id.back_button;
        public static int TITLE_VIEW = R.id.title_view;
    }
}
