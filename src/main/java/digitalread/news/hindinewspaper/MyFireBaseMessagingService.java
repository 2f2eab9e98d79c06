/*
 * Turns each incoming push message that carries a notification part into a system notification
 * whose tap reopens the Splash activity.
 */
package digitalread.news.hindinewspaper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFireBaseMessagingService extends FirebaseMessagingService {
    public MyFireBaseMessagingService(){
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
     PendingIntent pendingIntent;
        // A data-only message has no notification part and nothing to show.
        if (remoteMessage.getNotification() == null) return;
        Intent intent= new Intent(this,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once. CLEAR_TOP on the intent removes
        // activities above an existing Splash in its task.
        pendingIntent=PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder= new NotificationCompat.Builder(this);
        builder.setContentTitle("Anandabazar");
        builder.setContentText(remoteMessage.getNotification().getBody());
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        NotificationManager notificationManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id of 0 makes each new message replace the notification already shown rather
        // than add another.
        notificationManager.notify(0,builder.build());
    }
}
