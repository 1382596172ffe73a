// Stand-in for ButterKnife's runtime: finds and casts views for the X_ViewBinding(X, View) kind.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Finder.VIEW.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            // ButterKnife's message names the resource entry, not the two classes.
            throw new IllegalStateException("View " + id + " for " + who + " was of the wrong type "
                    + view.getClass().getName() + ", not " + cls.getName(), e);
        }
    }
}
