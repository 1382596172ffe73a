package com.talbelix.student;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talbelix.student.util.RetrofitFactory;
import com.talbelix.student.util.TbUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * Runs the main looper until a condition holds: answers from the server replacement arrive on
 * OkHttp's and RxJava's threads and are handed to the main thread.
 */
public final class Waits {

    private Waits() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Waits until the app's calls are all answered and their answers handled. A list that fetches
     * its next page ahead takes an answer still on the way for the first page of a reload started
     * meanwhile; a user taps after it is back.
     */
    public static void answered() throws Exception {
        until(() -> {
            Thread.sleep(100);
            return RetrofitFactory.getClient().dispatcher().runningCallsCount() == 0;
        });
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each test starts the app anew, but Robolectric starts each test's clock at the same time and
     * drops what an earlier test left on the main thread: forget the app's last accepted click and
     * let ButterKnife take clicks again, as a new start of the app does.
     */
    public static void newStart() {
        ReflectionHelpers.setStaticField(TbUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
