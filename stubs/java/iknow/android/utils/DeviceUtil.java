// Working replacement for iknow utils' DeviceUtil: screen size from the display metrics.
package iknow.android.utils;

public class DeviceUtil {

    public static int getDeviceWidth() {
        return BaseUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
