/*
 * Checks that each of the three push kinds reaches the app through one broadcast handled by
 * exactly one receiver of class MessageReceiver: a text message, a notification click and a
 * registration result. The three deliver calls send their broadcasts first. The main looper is
 * then idled, and only after that is the list of broadcasts read.
 */
package com.talbelix.student.Receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @Test
    public void theManifestsReceiverGetsTheTextMessageTheNotificationClickAndTheRegistrationResult() {
        Application app = RuntimeEnvironment.getApplication();

        XGPushManager.deliverTextMessage(app, "约课提醒", "明天 9:00 科目二");
        XGPushManager.deliverNotificationClick(app, "约课提醒", "明天 9:00 科目二");
        XGPushManager.deliverRegisterResult(app, 0, "token-1");
        // Runs the work queued on the main looper, so all three broadcasts are sent before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // There is one broadcast per deliver call above, so a fourth broadcast from anywhere in
        // startup would also fail this count.
        assertEquals(3, sent.size());
        for (Intent push : sent) {
            // Matches the intent against the app's registered receivers: none or two would fail
            // the next line, as would any other receiver class.
            List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(push);
            assertEquals(1, receivers.size());
            assertEquals(MessageReceiver.class, receivers.get(0).getClass());
        }
    }
}
