// Stand-in name for androidx NotificationCompat.Builder: s its Notification (the icon set on it is used), g the content intent.
package d.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class k extends NotificationCompat.Builder {
    public final Notification s = new Notification();
    public PendingIntent g;

    public k(Context context, String channelId) {
        super(context, channelId);
    }

    public void f(Bitmap icon) {
        setLargeIcon(icon);
    }

    public void e(CharSequence title) {
        setContentTitle(title);
    }

    public void d(CharSequence text) {
        setContentText(text);
    }

    public Notification a() {
        setSmallIcon(s.icon);
        setContentIntent(g);
        return build();
    }
}
