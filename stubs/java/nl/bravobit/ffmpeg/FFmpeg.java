// Plain stand-in for bravobit FFmpeg (a native binary the device lacks here): never supported.
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {

    private static FFmpeg sInstance;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FFmpeg();
        }
        return sInstance;
    }

    public boolean isSupported() {
        return false;
    }
}
