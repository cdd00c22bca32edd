/*
 * Shows one of a fixed list of drawable images full screen, lets the user step through it with
 * wrap-around, and acts on the shown image: it can set it as the system wallpaper, save it as a
 * JPEG to external storage, or share it. The field currentPosition is the shared state, and
 * changePreviewImage is the only method that changes it. Each action reads currentPosition to pick
 * its resource. Wallpaper and save work runs on new threads that report failure through
 * chuckFinishedHandler, which shows toasts. Two buttons open web pages in dialogs, and one returns
 * to the home screen.
 */
package vipin.Crazyprofile.IslamicWallpapers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import vipin.Crazyprofile.IslamicWallpapers.Uti.HeavyLifter;

public class  IslamicWallpapers extends Activity{
	
	/**
	 * The order of additions fixes each image's position: index 0 is islamic1 and index 34 is
	 * islamic35. Preview, wallpaper, save and share all look up their resource here by
	 * currentPosition.
	 */
	private static final List<Integer> backgrounds = new ArrayList<Integer>();

	static {
		backgrounds.add(R.drawable.islamic1);
		backgrounds.add(R.drawable.islamic2);
		backgrounds.add(R.drawable.islamic3);
		backgrounds.add(R.drawable.islamic4);
		backgrounds.add(R.drawable.islamic5);
		backgrounds.add(R.drawable.islamic6);
		backgrounds.add(R.drawable.islamic7);
		backgrounds.add(R.drawable.islamic8);
		backgrounds.add(R.drawable.islamic9);
		backgrounds.add(R.drawable.islamic10);
		backgrounds.add(R.drawable.islamic11);
		backgrounds.add(R.drawable.islamic12);
		backgrounds.add(R.drawable.islamic13);
		backgrounds.add(R.drawable.islamic14);
		backgrounds.add(R.drawable.islamic15);
		backgrounds.add(R.drawable.islamic16);
		backgrounds.add(R.drawable.islamic17);
		backgrounds.add(R.drawable.islamic18);
		backgrounds.add(R.drawable.islamic19);
		backgrounds.add(R.drawable.islamic20);
		backgrounds.add(R.drawable.islamic21);
		backgrounds.add(R.drawable.islamic22);
		backgrounds.add(R.drawable.islamic23);
		backgrounds.add(R.drawable.islamic24);
		backgrounds.add(R.drawable.islamic25);
		backgrounds.add(R.drawable.islamic26);
		backgrounds.add(R.drawable.islamic27);
		backgrounds.add(R.drawable.islamic28);
		backgrounds.add(R.drawable.islamic29);
		backgrounds.add(R.drawable.islamic30);
		backgrounds.add(R.drawable.islamic31);
		backgrounds.add(R.drawable.islamic32);
		backgrounds.add(R.drawable.islamic33);
		backgrounds.add(R.drawable.islamic34);
		backgrounds.add(R.drawable.islamic35);

	};

	/**
	 * Highest valid index: with 35 entries this is 34, and the navigation methods
	 * wrap at it.
	 */
	private static final int LAST_IMAGE_INDEX = backgrounds.size() - 1;

	/**
	 * Index into backgrounds of the previewed image. It starts at the first image.
	 */
	private int currentPosition = 0;
	private ImageView backgroundPreview;

	private HeavyLifter chuckNorris;
	WebView mWebView;
	private PopupWindow pw;

	/**
	 * Created with the activity instance, so messages posted from the worker threads are handled
	 * on the activity's thread, where toasts can be shown. A what of 0 means success and 1 means
	 * failure; other codes fall through to the default handling.
	 */
	private Handler chuckFinishedHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(IslamicWallpapers.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(IslamicWallpapers.this, "Uh oh, can't do that right now", Toast.LENGTH_SHORT).show();
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws. The fullscreen
		// flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.main);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// The view must be found before changePreviewImage, which writes into it.
		backgroundPreview = findViewById(R.id.backgroundPreview);
		changePreviewImage(currentPosition);
		
		// Built only after the handler field exists, since it receives chuckFinishedHandler.
		chuckNorris = new HeavyLifter(this, chuckFinishedHandler);
		
	}

	public void gotoPreviousImage(View v){
		int positionToMoveTo = currentPosition;
		positionToMoveTo -= 1;

		// Example: from position 0, positionToMoveTo becomes -1 and wraps to LAST_IMAGE_INDEX, 34.
		if(positionToMoveTo < 0){
			positionToMoveTo = LAST_IMAGE_INDEX;
		}

		changePreviewImage(positionToMoveTo);
	}

	public void gotoNextImage(View v){
		int positionToMoveTo = currentPosition;
		positionToMoveTo += 1;

		// This tests the old position: at 34 the incremented 35 is replaced by 0, so the index
		// never leaves the list.
		if(currentPosition == LAST_IMAGE_INDEX){
			positionToMoveTo = 0;
		}

		changePreviewImage(positionToMoveTo);
	}

	/**
	 * Runs off the UI thread because drawing and setting the bitmap can be slow. Any exception is
	 * reported to the failure handler, and the dialog is dismissed either way.
	 */
	public void setAsWallpaper(View v){
		// The indeterminate spinner stays up until the worker thread dismisses it.
		final ProgressDialog progDailog = ProgressDialog.show(this, "", 
				"Wallpaper Set...", true);
		final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
		new Thread() {

			@Override
			public void run() {
				try {
					int height, width;
					Bitmap wallpaper;
					Canvas c;
					// currentPosition is read when the thread runs, so a tap on next or previous
					// just before may pick the newer image.
					int resourceId = IslamicWallpapers.backgrounds.get(currentPosition);
					Drawable drawable = getResources().getDrawable(resourceId);

					// The cast expects a BitmapDrawable; any other drawable type throws, and the
					// catch below reports it as failure 1.
					Bitmap wallpaper_source = ((BitmapDrawable) drawable).getBitmap();

					width = wallpaperManager.getDesiredMinimumWidth();
					height = wallpaperManager.getDesiredMinimumHeight();
					// center the image on a canvas of the wallpaper's desired size
					int x = (width - wallpaper_source.getWidth()) / 2;
					// Example: a desired width of 960 and a source width of 480 give x = 240. A
					// source larger than the canvas gives a negative offset and is cropped equally
					// on both sides.
					int y = (height - wallpaper_source.getHeight()) / 2;

					wallpaper = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					c = new Canvas(wallpaper);
					c.drawBitmap(wallpaper_source, x, y, null);
					wallpaperManager.setBitmap(wallpaper);
					// Keeps the dialog visible for about a second after the wallpaper is set.
					sleep(1000);
				} catch (Exception e) {
					chuckFinishedHandler.sendEmptyMessage(1);
				}

				// This sits outside the try, so the dialog closes after both success and failure.
				progDailog.dismiss();
			}
		}.start();
	}

	/**
	 * Writes the current image as a full-quality JPEG into the "Islamic Wallpapers" folder on
	 * external storage, then asks the media scanner to index it. Failures go to the failure handler.
	 */
	public void SaveWallpaper(View v){
		final ProgressDialog progDailog = ProgressDialog.show(this, "", 
				"Saved Wallpaper...", true);
		new Thread() {

			@Override
			public void run() {
				// Declared outside the try so the catch can close a stream left open when compress
				// or flush throws.
				OutputStream outStream = null   ;  
				try {
					int resourceId = IslamicWallpapers.backgrounds.get(currentPosition);
					Bitmap bitmap = BitmapFactory.decodeResource(getResources(),resourceId);
					// sharebutton and gallerydisplay rebuild this folder path; all three must stay
					// in step.
					File sdImageMainDirectory = new File(Environment.getExternalStorageDirectory()+"/Islamic Wallpapers/"); 
					if (!sdImageMainDirectory.exists())
						sdImageMainDirectory.mkdirs();

					// The name uses the numeric resource ID, not the list position, so saving the
					// same image again overwrites one file.
					File file = new File(sdImageMainDirectory, "islamic" + resourceId +".jpg");

					outStream = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);				
					outStream.flush();
					outStream.close();
					// gallerydisplay derives the path again from currentPosition, so it scans this
					// file only if the position has not changed in between.
					gallerydisplay();
					sleep(1500);
				} catch (Exception e) {
					if (outStream != null)
						try { outStream.close(); } catch (Exception ignored) { }
					chuckFinishedHandler.sendEmptyMessage(1);
				}
				progDailog.dismiss();	
			}
		}.start();
	}




	public void gallerydisplay(){

		File sdImageMainDirectory = new File(Environment.getExternalStorageDirectory()+"/Islamic Wallpapers/");
		if (!sdImageMainDirectory.exists())
			sdImageMainDirectory.mkdirs();
		int resourceId = IslamicWallpapers.backgrounds.get(currentPosition);
		File file = new File(sdImageMainDirectory, "islamic" + resourceId + ".jpg");
		// With null MIME types the scanner infers the type from the extension; the null callback
		// means no completion notice.
		MediaScannerConnection.scanFile(this,
				new String[] { file.toString() }, null, null);

	}



	/**
	 * Runs on the UI thread. It writes the same file name that SaveWallpaper uses, then sends it.
	 * A write failure is only logged, and the intent still carries the file's URI.
	 */
	public void sharebutton(View v){

		int resourceId = IslamicWallpapers.backgrounds.get(currentPosition);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),resourceId);

		File sdImageMainDirectory = new File(Environment.getExternalStorageDirectory()+"/Islamic Wallpapers/");
		if (!sdImageMainDirectory.exists())
			sdImageMainDirectory.mkdirs();

		File file = new File(sdImageMainDirectory, "islamic" + resourceId + ".jpg");
		Uri uri = Uri.parse("file:///"+file);

		OutputStream outStream = null;
		try {				          
			outStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			outStream.flush();
			outStream.close();
			MediaScannerConnection.scanFile(this,
					new String[] { file.toString() }, null, null);
		}catch (Exception e){
			e.printStackTrace();
			if (outStream != null)
				try { outStream.close(); } catch (Exception ignored) { }
		}

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/html");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Islamic Wallpapers");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml("<font size=\"2\" color=\"Black\">Android App Islamic Wallpapers </font><font size=\"2\"><a href=\"https://play.google.com/store/apps/details?id=vipin.Crazyprofile.IslamicWallpapers&hl=en\">Download</a></font>"));
		sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
		// This replaces the earlier "text/html", so the intent goes out as image/jpeg.
		sharingIntent.setType("image/jpeg");
		startActivity(Intent.createChooser(sharingIntent, "Share image using.."));

	}

	public void AppExit (View v){
		// finish ends this activity. The HOME intent then brings the launcher forward, and
		// NEW_TASK starts it outside this task.
		finish();
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);

	}

	public void gameinfobuttonnclick(final View v){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		WebView wv = new WebView(this);

		wv.loadUrl("http://www.app-maker.example/Android/addWallpapers/gamesinfo.html");

		// Loading the URL in the same view and returning true keeps link clicks inside the dialog
		// instead of handing them to another app.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				view.loadUrl(url);

				return true;
			}
		});

		alert.setView(wv);
		// The listener is empty, and the click still dismisses the dialog.
		alert.setNegativeButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		alert.show();
	}

	public void infobuttonnclick(View v){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		WebView wv = new WebView(this);

		wv.loadUrl("http://www.app-maker.example/Android/addWallpapers/moreapps.html");

		// Same link handling as the other info dialog: pages open inside this WebView.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				view.loadUrl(url);

				return true;
			}
		});

		alert.setView(wv);
		alert.setNegativeButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		alert.show();
	}

	/**
	 * Callers must pass 0..LAST_IMAGE_INDEX, because get throws for any index outside that range.
	 */
	public void changePreviewImage(int pos){
		// The position is stored first so later actions use the image now shown.
		currentPosition = pos;
		backgroundPreview.setImageResource(backgrounds.get(pos));
		Log.d("Main", "Current position: "+pos);
	}
}
