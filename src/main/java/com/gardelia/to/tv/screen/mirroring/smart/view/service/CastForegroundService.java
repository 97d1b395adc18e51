/*
 * Foreground service that shows an ongoing notification, which opens `MainActivity` when tapped.
 * On the first start command it builds the notification and stores it in the static
 * `NotificationHolder.notification`. Every start command then promotes the service to the
 * foreground with id 888. From O onward a low-importance channel is created first, and the same id
 * string is used for the channel and the builder.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NotificationHolder;

public class CastForegroundService extends Service {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound and is used only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The cached notification is reused, so the channel and builder run only while the holder
        // field is still null.
        if (NotificationHolder.notification == null) {
            Intent targetIntent = new Intent(this, MainActivity.class);
            PendingIntent pendingIntent;
            int sysVersion = Build.VERSION.SDK_INT;
            // From S onward a pending intent must declare its mutability, so this path passes
            // `FLAG_IMMUTABLE`. Older versions pass `FLAG_UPDATE_CURRENT`. Both use request code
            // 123.
            if (sysVersion >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 123, targetIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 123, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist only from O onward. Creating a channel whose id already
            // exists does not add a second one.
            if (sysVersion >= Build.VERSION_CODES.O) {
                /**
                 * 参数二 channelName 将显示在系统设置的->应用->应用通知->渠道列表
                 */
                NotificationChannel channel = new NotificationChannel("com.gardelia.to.tv.screen.mirroring.smart.view", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
                NotificationHolder.notification = new Notification.Builder(this, "com.gardelia.to.tv.screen.mirroring.smart.view")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.click_to_enter_the_cast_screen_controller))
                        .setChannelId("com.gardelia.to.tv.screen.mirroring.smart.view")
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setCategory(Notification.CATEGORY_MESSAGE)
                        .build();
            } else {
                // The pre-O path uses the compat builder with no channel id.
                NotificationHolder.notification = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.click_to_enter_the_cast_screen_controller))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .build();
            }
        }
        // This call runs on every start command, including when the notification came from the
        // cache. `START_STICKY` asks the system to restart the service after it is killed.
        startForeground(888, NotificationHolder.notification);
        return START_STICKY;
    }
}
