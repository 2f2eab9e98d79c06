/*
 * Robolectric tests for the Firebase messaging and instance ID services. receive builds a
 * RemoteMessage from a one-entry Bundle and hands it to a newly created
 * MyFireBaseMessagingService. It then returns the shadow of the notification manager so that
 * posted notifications can be inspected. A message with a "body" key must post an auto-cancelling
 * notification whose one-shot tap intent opens Splash with CLEAR_TOP, and a message without that
 * key must post nothing. The last test checks that the manifest maps each Firebase action to
 * exactly one service, and that a token refresh completes.
 */
package digitalread.news.hindinewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Test
    public void messagePostsANotificationThatOpensSplash() {
        // getNotification(0) looks the notification up by id, so the service must post it with id
        // 0 and no tag.
        Notification notification = receive("body", "Breaking news").getNotification(0);
        assertEquals("Breaking news", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        assertTrue(tap.isActivity());
        // FLAG_ONE_SHOT means the tap intent can be sent only once.
        assertTrue((tap.getFlags() & PendingIntent.FLAG_ONE_SHOT) != 0);
        Intent opened = tap.getSavedIntent();
        assertEquals(Splash.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // A key other than "body" makes a message with no notification part, so the service must
        // post nothing at all.
        assertTrue(receive("edition", "today").getAllNotifications().isEmpty());
    }

    @Test
    public void servicesAreRegisteredAndTheTokenIsTaken() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(MyFireBaseMessagingService.class.getName(), serviceFor(context, "com.google.firebase.MESSAGING_EVENT"));
        assertEquals(MyFirebaseInstanceIDService.class.getName(), serviceFor(context, "com.google.firebase.INSTANCE_ID_EVENT"));
        // This only checks that onTokenRefresh returns without throwing.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
    }

    private static ShadowNotificationManager receive(String key, String value) {
        Bundle data = new Bundle();
        data.putString(key, value);
        // Each call builds a new service instance, while notifications collect in the
        // application's single manager within a test.
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String serviceFor(Context context, String action) {
        List<ResolveInfo> found = context.getPackageManager()
                .queryIntentServices(new Intent(action).setPackage(context.getPackageName()), 0);
        // Exactly one service in this package may answer the action; zero or two matches fail
        // here.
        assertEquals(1, found.size());
        return found.get(0).serviceInfo.name;
    }
}
