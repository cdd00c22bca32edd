package vipin.Crazyprofile.IslamicWallpapers;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Splash screen: goes to the wallpaper screen when the delay ends or when the splash image is
 * tapped, whichever comes first.
 */
public class LauncherActivity extends Activity  implements View.OnClickListener{

	
	protected GoHomeAfterDelay mDelayTask = null; // the delayed "Go Home" task



	public void goHome(boolean doFinish) 
	{
	Intent intent = new Intent(this, IslamicWallpapers.class);
	// CLEAR_TOP reuses an existing wallpaper screen in the task instead of stacking a second one.
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(intent);
	if (doFinish) 
	{
	    finish();
	}
	}
	 
	public void onClick(View v) 
	{
	// Cancels the timer first so a tap and the timer cannot both open the wallpaper screen.
	if (mDelayTask != null) 
	{
	    mDelayTask.cancel(true);
	}
	goHome(true);
	}
	 
	// The delayed "Go Home" task (opens the wallpaper screen after splash_screen_time)
	public class GoHomeAfterDelay extends AsyncTask<Integer, Integer, Integer> 
	{
	    private boolean mCancelled = false; // set to "true" when this task has been canceled
	    private LauncherActivity mActivity = null; // the launcher activity spawning this task
	 
	    public GoHomeAfterDelay(LauncherActivity context) 
	    {
	        super();
	        mActivity = context;
	    }
	     
	    /**
	     * Drops the activity reference so a late onPostExecute does not call into a destroyed
	     * activity.
	     */
	    public void disconnect() 
	    {
	        mActivity = null;
	    }
	     
	    @Override
	    protected Integer doInBackground(Integer... delayValues) 
	    {
	        int delay = delayValues[0]; // sleep duration before going home
	         
	        // sleep for the duration of "delay", in milliseconds
	        try { Thread.sleep(delay); } 
	        catch (InterruptedException e) {}
	         
	        // check if this task was canceled
	        return (isCancelled() == true) ? 0 : 1;
	    }
	     
	    @Override
	    protected void onCancelled() 
	    {
	        mCancelled = true;
	    }
	     
	    @Override
	    protected void onPostExecute(Integer result) 
	    {
	   
	        if (! mCancelled && mActivity != null) 
	        {     
	            // go to the wallpaper screen
	            mActivity.goHome(true);
	        }
	        // Runs even when mActivity is null, for example after disconnect.
	        mActivity.mDelayTask = null;
	         
	    }
	}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.launcher);
	 
	// Set the "on click" listener on the image component of the splash screen
	ImageView splashImage = findViewById(R.id.splash_image);
	if (splashImage != null) 
	{
	    splashImage.setOnClickListener(this);
	}
	     
	// The delay comes from resources, in milliseconds.
	int delay = getResources().getInteger(R.integer.splash_screen_time);
	mDelayTask = new GoHomeAfterDelay(this);
	mDelayTask.execute(delay);
	}
	 
	@Override
	protected void onDestroy() 
	{
	    // if the task was not finished, stop it
	    if (mDelayTask != null) 
	    {
	        mDelayTask.cancel(true);
	        // Cancel alone does not clear the task's activity reference, so disconnect is called
	        // too.
	        mDelayTask.disconnect();
	    }
	    mDelayTask = null;         
	    super.onDestroy();     
	}

}
