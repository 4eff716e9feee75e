/*
 * Base activity holding the download, push and statistics plumbing shared by the app's screens.
 * checkDownloads reads an XML list of file names and sizes and compares each with the file on
 * storage. It then either calls the onNoDownloadNeeded hook or asks the user through
 * showDownloadDialog, after which startDownload runs a MovieDownloadTask behind a progress dialog.
 * registerGcm obtains or reuses a GCM registration id and reports it to the app server through
 * HttpRequestTask, with replies going to the handler fields. A receiver for the push display
 * action is registered in onResume and removed in onPause, so it listens while the activity is
 * resumed.
 */
package com.elrelia.shezpet.s1.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.google.android.gcm.GCMRegistrar;
import com.common.net.HttpRequest;
import com.common.net.HttpRequestTask;
import com.tnkfactory.ad.TnkSession;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.api.GcmRegisterRequest;
import com.elrelia.shezpet.s1.api.InvoicePreRequest;
import com.elrelia.shezpet.s1.util.RegionFlags;
import com.elrelia.shezpet.s1.http.ContentLoader;
import com.elrelia.shezpet.s1.http.MovieDownloadTask;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class BaseActivity extends Activity {
	private final String logTag = "BaseActivity";
	
	/**
	 * Device locale string, refreshed on every resume and empty before the first one.
	 */
	protected String currentLocale = "";
	
	/**
	 * Sum in bytes of the listed sizes of files whose length on disk differs. checkDownloads
	 * resets it, and it later serves as the progress bar maximum and as the megabyte figure in the
	 * dialog.
	 */
	protected int totalDownloadBytes;
	
	protected ProgressDialog progressDialog = null;
	/**
	 * Null until checkDownloads runs. Afterwards it holds the content root path followed by each
	 * file name to fetch, and this whole list is the argument array handed to the download task.
	 */
	protected ArrayList missingFiles = null;
	
	public int downloadStatus = 0;
	
	/**
	 * Result callbacks passed to the asynchronous tasks, created once per activity instance with a
	 * reference to it.
	 */
	InvoicePreHandler invoicePreHandler = new InvoicePreHandler(this);
	ProgressHandler progressHandler = new ProgressHandler(this);
	GcmRegisterHandler gcmRegisterHandler = new GcmRegisterHandler(this);
	GcmRegisterResponseHandler gcmRegisterResponseHandler = new GcmRegisterResponseHandler(this);

	/**
	 * Sends the auth token and registration id to the app server on a background HttpRequestTask.
	 * Nothing is returned here; the reply goes to gcmRegisterHandler.
	 */
	private void registerWithServer(int authToken, String RegID)
	{
		HttpRequestTask task = new HttpRequestTask();
		task.setHandler(this.gcmRegisterHandler);
		
        GcmRegisterRequest req = new GcmRegisterRequest("http://pet01.api.example", authToken, RegID);
          
        task.execute(new HttpRequest[] { req });
	}
	
	/**
	 * Picks the ad SDK by the store type from RegionFlags. Type 1 starts the Tnk session, type 2
	 * runs the calls below inside a try so any exception is only printed, and any other type does
	 * nothing.
	 */
	public static void initAdSdk( Context appContext ) {
		if( RegionFlags.getStoreType() == 1 ) {
			TnkSession.applicationStarted(appContext);
		} else if( RegionFlags.getStoreType() == 2 ) {
			try {
				if (com.tapjoy.f.a() != null) {
					com.tapjoy.f.a();
					com.tapjoy.f.b();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	// Without a network connection shows an error dialog, otherwise downloads the missing files with a progress dialog.
	static void startDownload( BaseActivity activity )
	{
		ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network info means there is no connection at all.
		if( connManager.getActiveNetworkInfo() == null )
		{
			AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
			dialog.setTitleText(activity.getString(R.string.msg_50));
			dialog.setMessage(activity.getString(R.string.msg_54));
			dialog.setPositiveButton(R.drawable.style_subpage_btn_yes, new NoNetworkFinishClickListener(activity));
			dialog.create().show();
		}
		else
		{
			MovieDownloadTask task = new MovieDownloadTask();
			task.setListener(activity.progressHandler);
			// The dialog cannot be cancelled with back. Apart from completion, the only way out is
			// the negative button, whose listener is given the running task.
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setCancelable(false);
			activity.progressDialog.setTitle(activity.getString(R.string.msg_31));
			activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The range is the byte total from checkDownloads, which must run first; before that
			// missingFiles is null.
			activity.progressDialog.setMax(activity.totalDownloadBytes);
			activity.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel), new ProgressDialogClickListener(activity, task));
			activity.progressDialog.show();
			task.execute((String[]) activity.missingFiles.toArray(new String[activity.missingFiles.size()]));
		}
	}

	/**
	 * Checks device support, then decides between registering with GCM and registering with the
	 * app server. An empty stored id starts GCM registration, whose result arrives asynchronously.
	 * With an id, the stored onServer flag counts only until its expiration time passes. The app
	 * server call is skipped only when that flag is still valid and sendLogToServer is true; in
	 * every other case it is made.
	 */
	protected final void registerGcm( int authToken, String SENDER_ID, boolean sendLogToServer )
	{
		int sdk_version = Build.VERSION.SDK_INT;
		// GCM cannot run below API level 8 or without the Google services framework package, so
		// both cases throw UnsupportedOperationException instead of returning.
		if (sdk_version  < 8 ){
			throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of " + sdk_version + ")");
		}

		PackageManager pm=this.getPackageManager();
		try {
			pm.getPackageInfo("com.google.android.gsf", 0);
		}
		catch ( PackageManager.NameNotFoundException e ) {
			throw new UnsupportedOperationException("Device does not have package com.google.android.gsf");
		}

		GCMRegistrar.checkDevice( this );
		// Listens for the display-message broadcasts that GCMMainService sends for incoming
		// pushes.
		registerReceiver(this.pushReceiver, new IntentFilter("com.androidhive.pushnotifications.DISPLAY_MESSAGE"));

		String regId = GCMRegistrar.getRegistrationId( this );

		if( regId.equals("") )
		{
			GCMRegistrar.register( this, SENDER_ID );
			//try register at GCM
		}
		else
		{
			final SharedPreferences prefs = getSharedPreferences( "com.google.android.gcm", MODE_PRIVATE );
			boolean isRegistered = prefs.getBoolean("onServer", false);
	        Log.v("GCMRegistrar", "Is registered on server: " + isRegistered);
	        if (isRegistered) 
	        {
	            // A missing expiration defaults to -1, which the current time always exceeds, so
	            // such a flag counts as expired.
	            long expirationTime = prefs.getLong("onServerExpirationTime", -1L);
	            if (System.currentTimeMillis() > expirationTime)
	            {
	                Log.v("GCMRegistrar", "flag expired on: " + new Timestamp(expirationTime));
	                isRegistered = false;
	            }
	        }

	        if (isRegistered)
	        {
	        	Log.i(logTag, "Already registered with GCM");
	        	if( !sendLogToServer )
	        	{
	        		Log.i(logTag, "but not registered in app server that request register app server");
	        		this.registerWithServer(authToken, regId);
	        	}
	        }
	        else
	        {
	        	Log.i(logTag, "try register at GCM");
	        	this.registerWithServer(authToken, regId);
	        }
		}
	}
	
	/**
	 * Builds a name-to-size map from the XML resource, then collects each file whose length on
	 * disk differs from its listed size. File.length returns 0 for a file that does not exist, so
	 * an absent file counts as missing unless it is listed with size 0.
	 */
	protected final void checkDownloads( int rawFileId )
	{
		this.totalDownloadBytes = 0;
		this.missingFiles = new ArrayList();
		HashMap info = new HashMap();
		
		XmlPullParser xml = getResources().getXml( rawFileId );
		try {
			String key = null;
			// Each name element sets the current key, and the following size element is stored
			// under it, so a name must come before its size. A parse error is only logged and the
			// entries read before it are kept; if none were read, no download is requested.
			while( xml.getEventType() != XmlPullParser.END_DOCUMENT )
			{
				if( xml.getEventType() == XmlPullParser.START_TAG )
				{
					if( xml.getName().equals("name") )
						key = xml.nextText();
					if( xml.getName().equals("size") )
						info.put(key, Long.parseLong(xml.nextText()));
				} 
				else if( xml.getEventType() == XmlPullParser.END_TAG )
				{
				} 
				else if( xml.getEventType() == XmlPullParser.TEXT )
				{
				}
				xml.next();
			}
		} catch (Throwable t) {
			Log.e( logTag, "ERROR" );
		}
		
		String rootPath = ContentLoader.getContentDirPath(this.getApplicationContext() );
		for( Iterator it = info.keySet().iterator(); it.hasNext(); )
		{
			String key = (String)it.next();
			File check = new File(ContentLoader.getFilePath(rootPath,key));
			if( check.length() != (Long)info.get(key) )
			{
				// The first mismatched file also puts the root path at the front of the list and
				// creates the storage directories. mkdir makes only the last path component, so
				// the root, app and version levels must be created in this order.
				if( this.totalDownloadBytes == 0 )
				{
					this.missingFiles.add(rootPath);

					File newDirectory = null;
					Context appContext = this.getApplicationContext();
					String basePath = "";

					basePath += appContext.getString(R.string.movie_root_path);
					newDirectory = new File(basePath);
					newDirectory.mkdir();
					//append movie + appname dir on sd card
					basePath += appContext.getString(R.string.movie_app_path);
					newDirectory = new File(basePath);
					newDirectory.mkdir();
					//append ver dir on sd card
					basePath += appContext.getString(R.string.movie_ver_path);
					newDirectory = new File(basePath);
					newDirectory.mkdir();
				}
				Log.i( logTag, "key : " + key );
				this.totalDownloadBytes += (Long)info.get(key);
				this.missingFiles.add(key);
			}
		}
		
		// Example: two missing files of 3,145,728 and 2,097,152 bytes give a total of 5,242,880
		// and a list of three entries, root path first, so the dialog is shown.
		if( this.missingFiles.size() == 0 )
			this.onNoDownloadNeeded();
		else this.showDownloadDialog();
	}
	

	
	/**
	 * Hands the URL to whichever app handles ACTION_VIEW for it. If no app can, startActivity
	 * throws ActivityNotFoundException.
	 */
	public final void openUrl( String url ) 
	{
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	protected final void showDownloadDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.alert_icon_basic);
		builder.setTitle(getString(R.string.msg_31));
		String message = getString(R.string.msg_32);
		// Integer division truncates to whole megabytes: 5,242,880 bytes shows 5, while 1,500,000
		// bytes shows 1.
		message += this.totalDownloadBytes / 1024 / 1024;
		message += getString(R.string.msg_33);
		// Html.fromHtml followed by toString turns any markup in the string resources into plain
		// text for the dialog.
		builder.setMessage(Html.fromHtml(message).toString());
		builder.setPositiveButton(R.string.yes, new DismissListener(this));
		builder.setNegativeButton(R.string.no, new DownloadDeclineFinishClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Sends an InvoicePreRequest carrying the stored user index from DeviceInfo and the given
	 * userIdx; the response goes to invoicePreHandler.
	 */
	public final void sendStatistics( String userIdx )
	{
		HttpRequestTask task = new HttpRequestTask();
		task.setHandler(this.invoicePreHandler);
		
        InvoicePreRequest reqSend = new InvoicePreRequest("http://pet01.api.example", DeviceInfo.getUserIdx(this), userIdx);
        task.execute(new HttpRequest[] { reqSend }); 
	}
	

	/**
	 * Hook called when every listed file already matches; it does nothing unless a subclass
	 * overrides it.
	 */
	protected void onNoDownloadNeeded() {}
	
	protected void closeScreen() 
	{
		this.finish();
	}
	
	protected void onDestroy()
	{
		Log.d("HeapTest", "onDestroy : BaseActivity");
		
		super.onDestroy();
	}

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so the receiver is removed each time the
        // activity leaves the foreground.
        unregisterReceiver(pushReceiver);
        super.onPause();
    }

	/**
	 * Created with this activity when the object is constructed; the same instance is registered
	 * and unregistered on every cycle.
	 */
	final private BroadcastReceiver pushReceiver = new GcmAlertReceiver(this);
	
	protected void onResume()
	{
		Log.d(logTag, "1. BaseActivity's onResume(): " + currentLocale);
		Locale deviceLocale = Locale.getDefault();
		// Locale.toString gives language and country, such as zh_TW, and the two log lines show
		// the previous and the new value.
		currentLocale =  deviceLocale.toString();
		Log.d(logTag, "2. BaseActivity's onResume(): " + currentLocale);


        IntentFilter intentFilter = new IntentFilter("com.androidhive.pushnotifications.DISPLAY_MESSAGE");
        registerReceiver(this.pushReceiver, intentFilter);
		super.onResume();
	}
}
