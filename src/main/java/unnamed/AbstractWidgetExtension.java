package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Base for a widget extension bound to one host package and instance id.
 */
public abstract class AbstractWidgetExtension
{
	protected final Context context;
	protected final String hostPackageName;
	protected int instanceId;
	
	public boolean active = false;

	public AbstractWidgetExtension(final Context context, final String hostAppPackageName) 
	{
		// Both arguments are required; a null fails at construction instead of at the first
		// broadcast.
		if (context == null)
			throw new IllegalArgumentException("context == null");
		
		if (hostAppPackageName == null)
			throw new IllegalArgumentException("hostAppPackageName == null");
		
		this.context = context;
		this.hostPackageName = hostAppPackageName;
	}
	
	public abstract void onStart();
	
	public abstract void onStop();
   
   public void onRefresh()
   {
	   
   }
   
   public void onReset()
   {
	   
   }
    
	/**
	 * Pending intent for the scheduled refresh broadcast
	 */
	private PendingIntent createRefreshIntent(final String extensionKey)
	{
		final Intent intent = new Intent("com.sonyericsson.extras.liveware.extension.util.widget.scheduled.refresh");
		intent.putExtra("extension_key", extensionKey);
		intent.putExtra("aha_package_name", hostPackageName);
		intent.putExtra("instance_id", instanceId);
		intent.setPackage(context.getPackageName());
		
		// Extras do not tell pending intents apart, so the request code comes from the key and the
		// instance; FLAG_CANCEL_CURRENT replaces an earlier one for the same pair.
		return PendingIntent.getBroadcast(context, (extensionKey + instanceId).hashCode(),  intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}
	
	public void onTouch(int type, int x, int y)
	{
		
	}
	
	/**
	 * Schedule a refresh every hour
	 */
	protected final void scheduleRefresh(long startTime, final String extensionKey)
	{
		final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);	
		
		// Refreshes now and moves the first alarm one hour ahead, so a start time more than an
		// hour in the past still ends up in the past.
		if (startTime <= System.currentTimeMillis())
		{
		    // A start time in the past refreshes now and starts one interval later
		    this.onRefresh();
			startTime += AlarmManager.INTERVAL_HOUR;
		}
		
		alarmManager.setRepeating(
				AlarmManager.RTC_WAKEUP, 
				startTime, 
				AlarmManager.INTERVAL_HOUR,
				createRefreshIntent(extensionKey));
	}
    
    /** 
     * Helper method for programmatically sending custom intents to a widget host application
     */
    protected final void sendToHost(final Intent intent) 
    {
    	intent.putExtra("aea_package_name", context.getPackageName());
    	intent.putExtra("instance_id", instanceId);
    	intent.setPackage(hostPackageName);
    	// Only receivers holding the host permission get the broadcast.
    	context.sendBroadcast(intent, "com.sonyericsson.extras.liveware.aef.HOSTAPP_PERMISSION");
    }

    /** 
     * Helper method for sending an image bitmap back to the host application
     */
    protected final void sendImage(final Bitmap bitmap) 
    {
		final ByteArrayOutputStream stream = new ByteArrayOutputStream(256);
		// PNG ignores the quality value of 100, since it is lossless.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		final Intent intent = new Intent("com.sonyericsson.extras.aef.widget.IMAGE_UPDATE");
		intent.putExtra("widget_image_data", stream.toByteArray());
		sendToHost(intent);
    }
    
    
    /**
     * Helper method for removing an active refresh
     */
	protected final void cancelRefresh(final String extensionKey)
	{
		final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);	
		// Builds an equal pending intent so that AlarmManager matches and cancels the alarm.
		alarmManager.cancel(createRefreshIntent(extensionKey));
	}

	public final void stop()
	{
		active = false;
		onStop();
	}

	public final void restart()
	{
		// onStop runs only if the extension was active; onReset always runs.
		if (active)
			stop();	
		onReset();
	}

}
