/*
 * Posts system notifications for the app through a single shared instance built on the application
 * context. `sendNotification` checks whether `MainActivity` is the base of one of the running
 * tasks. If it is, tapping the notification reopens `MainActivity`; otherwise it starts
 * `SplashActivity`. Both intents carry a "notify" extra. The notification id is also the
 * `PendingIntent` request code, so a post with an existing id replaces both the shown notification
 * and its intent extras. Any exception while building or posting is caught and printed.
 */
package huanxin.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.homeentrance.SplashActivity;

import java.util.List;

public class EMNotificationManager {

	private static final String TAG = "NotificationManager";
	private static EMNotificationManager instance = null;
	private NotificationManager notificationManager = null;
	private Context context = null;
	/**
	 * The fixed id used by the one-argument overload, so each call through it replaces the
	 * previous notification.
	 */
	private static int ID_NOTIFICATION = 0x155;

	private EMNotificationManager(Context context) {
		this.context = context;
		notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
	}

	public static EMNotificationManager getInstance(Context context) {
		synchronized (EMNotificationManager.class) {
			if (instance == null) {
				synchronized (EMNotificationManager.class) {
					// The application context is stored, so the singleton does not hold an
					// Activity. The context passed on later calls is ignored.
					instance = new EMNotificationManager(context.getApplicationContext());
				}
			}
		}

		return instance;
	}
	/**
	 * 发送Notification
	 * @param message 通知显示的文字
	 */
	public void sendNotification(String message) {
		Log.i("mgmgmgmgm","发来");
		sendNotification(message, ID_NOTIFICATION);
	}
	public void sendNotification(String message, int id) {
		try {
			PackageManager packageManager = context.getPackageManager();
			String appName = (String) packageManager.getApplicationLabel(context.getApplicationInfo());
			String packageName = context.getApplicationInfo().packageName;

			Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			boolean isRun = false;
			Intent intent = new Intent(context, MainActivity.class);
			// A null result means no activity matches, so `isRun` stays false and the splash path
			// is used.
			ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
			if (cmpName != null) { // 说明系统中存在这个activity
				ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
				if(am != null){
					// Only the ten most recent tasks are checked. On API 21 and later this call
					// returns only the caller's own tasks.
					List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
					for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
						if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
							isRun = true;
							break;  //跳出循环，优化效率
						}
					}
				}
			}
			PendingIntent pendingIntent;
			if(isRun==false){
				// 如果此进程未存在
				Log.i("mgmgmgmgm","No 启动");
				Intent mIntent = new Intent(context,SplashActivity.class);
				mIntent.putExtra("notify","notify");
				Intent[] mIntents = {mIntent};
				// `FLAG_UPDATE_CURRENT` replaces the extras of any pending intent that already
				// uses the same request code.
				pendingIntent = PendingIntent.getActivities(context, id, mIntents, PendingIntent.FLAG_UPDATE_CURRENT);
			}else{
				Log.i("mgmgmgmgm","启动");
				Intent notificationIntent = new Intent(context, MainActivity.class);
				notificationIntent.putExtra("notify","notify");
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				pendingIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}
			// Auto-cancel removes the notification when it is tapped. The title is the app label,
			// and the icon is the app's own icon.
			Notification notification = new NotificationCompat.Builder(context)
					.setSmallIcon(context.getApplicationInfo().icon)
					.setSound(defaultSoundUri)
					.setWhen(System.currentTimeMillis())
					.setAutoCancel(true)
					.setContentTitle(appName)
					.setTicker(message)
					.setContentText(message)
					.setContentIntent(pendingIntent)
					.setVibrate(new long[200])
					.build();
			//第二个参数需要特别注意，当两次通知栏要显示的消息变化过小时，需要有一个不相同的id来它来区分，否则后者会将前者覆盖
			notificationManager.notify(id, notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
