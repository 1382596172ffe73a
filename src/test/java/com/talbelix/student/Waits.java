package com.talbelix.student;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talbelix.student.app.App;
import com.talbelix.student.util.RetrofitFactory;
import com.talbelix.student.database.dao.DataBaseHelper1;
import com.talbelix.student.database.dao.IconBaseHelper;
import com.talbelix.student.database.dao.TypeDataBaseHelper;
import com.talbelix.student.database.dao.UserDataBaseHelper;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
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
     * A user's next tap comes a while after the last one: the app's one-second guard against fast
     * taps and ButterKnife's one-click-per-turn guard (left shut when a test ended right after a
     * tap, its main thread gone) let it through.
     */
    public static void nextTap() {
        ReflectionHelpers.setStaticField(TbUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Each test starts the app anew, as a new process, while the app's statics live on in this
     * JVM: besides the tap guards, the application's shared toast and the database helpers, which
     * point at an earlier test's files, go, and so do the event bus's subscribers, an earlier
     * test's screens.
     */
    public static void newStart() {
        nextTap();
        ReflectionHelpers.setStaticField(ToastUtil.class, "toast", null);
        App.latitude = App.longtitude = "";
        for (Class<?> helper : new Class<?>[]{DataBaseHelper1.class, TypeDataBaseHelper.class, UserDataBaseHelper.class, IconBaseHelper.class}) {
            ReflectionHelpers.setStaticField(helper, "mInstance", null);
        }
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }
}
