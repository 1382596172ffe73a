// Working replacement for iknow utils' BaseUtils: keeps the Application for the other helpers.
package iknow.android.utils;

import android.app.Application;
import android.content.Context;

public class BaseUtils {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    static Context getContext() {
        if (sApplication == null) {
            throw new IllegalStateException("BaseUtils.init(Application) was not called");
        }
        return sApplication;
    }
}
