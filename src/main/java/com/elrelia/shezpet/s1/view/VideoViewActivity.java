/*
 * Plays the movie named by the "movie" intent extra in a VideoView, after making sure its file is
 * present. With no list index extra, onCreate reads listed file sizes from the region's movie list
 * XML. If the file length of "<movie>.mp4.rox" differs from its listed size, it shows the download
 * dialog; otherwise it starts VideoLoadThread. A nonzero index instead goes through
 * checkDownloads, whose onNoDownloadNeeded callback starts the same thread. finish pauses playback
 * and deletes the movie file.
 */
package com.elrelia.shezpet.s1.view;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.http.ContentLoader;
import com.elrelia.shezpet.xmldata.MovieListSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class VideoViewActivity extends BaseActivity
{
	VideoView videoView = null;
	RelativeLayout loadingLayout = null;
	
	private ImageView loadingImage = null;
 
	/**
	 * Created when the activity is constructed, so it posts to the main thread.
	 */
	Handler handler = new Handler();
	
	String movieName = null;
	
	@Override
	public void finish() {
		 
		// Pausing and deleting happen only after initVideo has set videoView. Clearing it means a
		// second finish call skips the deletion. The boolean result of delete is ignored.
		if(this.videoView != null) {
			this.videoView.pause();
			
			this.videoView = null;
			
			File f = new File(ContentLoader.getMoviePath(this.movieName, this));
			f.delete();	
		}
		
		super.finish();
	}
	
	/**
	 * Listener of the loading spinner's rotation.
	 */
	private Animation.AnimationListener animationListener = new VideoAnimationEndListener(this);
	
	
	/**
	 * Set rotation animation.
	 */
	final void startLoadingSpinner()
	{
		// The pivot is half the image's current size. Before layout the size is 0, so the rotation
		// would pivot at the top-left corner, which is why this runs from onWindowFocusChanged.
		RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, 
				loadingImage.getWidth() / 2, 
				loadingImage.getHeight() / 2);
		       
		rotateAnim.setDuration(5000);
        rotateAnim.setAnimationListener(animationListener);
        
        loadingImage.setAnimation(rotateAnim);
	}
	
	/**
	 * Sets up the video view with the movie file.
	 */
	void initVideo()
	{
		this.videoView = (VideoView)findViewById(R.id.video);
		
		try
		{
			// Listeners are attached before the path is set, so they are in place when preparation
			// starts. Any exception is logged, and videoView stays assigned.
			this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
			this.videoView.setOnCompletionListener(new VideoCompletionListener(this));
			this.videoView.setVideoPath(ContentLoader.getMoviePath(this.movieName, this));
		}
		catch(Exception e)
		{
			Log.d("PETVIEW", "ViewViewActity Failed initVideo:" + e);
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.video_view);
		
		loadingLayout = (RelativeLayout)findViewById(R.id.layoutLoading);
		loadingImage = (ImageView)findViewById(R.id.imgLoading);
		
		movieName = getIntent().getStringExtra("movie");
		
		// 0 is both the default when the extra is missing and the value that selects the
		// size-check path.
		int movieXmlFileIndex = getIntent().getIntExtra("xml_movie_pre_download_list", 0);
		if (movieXmlFileIndex == 0)
		{
			MovieListSource source = MovieListSource.forRegionCode(Region.getRegion());
			int moviePreDownloadXmlFileId = source.getXmlResId(1);

			XmlPullParser parser = getResources().getXml(moviePreDownloadXmlFileId);
			Map<String, Integer> xmlInfo = new HashMap<String, Integer>();
			
			try
			{
				String key = null;
				
				// Each <size> is stored under the most recent <name>. For example,
				// <name>a.mp4.rox</name><size>1200</size> maps "a.mp4.rox" to 1200. A size that
				// comes before any name is stored under a null key.
				while (parser.getEventType() != XmlResourceParser.END_DOCUMENT)
				{
					if (parser.getEventType() == XmlResourceParser.START_TAG)
					{
			       		if ( parser.getName().equals("name") )
			   	  			key = parser.nextText();			   		
			       		if ( parser.getName().equals("size") )
			       		{
			      	  		xmlInfo.put(key, Integer.parseInt(parser.nextText()));
			      	  		Log.i("PETVIEW", "key : " + key);
			       		}
			   		}
					else if (parser.getEventType() == XmlResourceParser.START_DOCUMENT)
					{	 
				 	}
				 	parser.next();
			 	}
			}
			catch(Throwable t)
			{
	 			// A parse error leaves the map holding only the pairs read so far.
	 			Log.e("PETVIEW", "ERROR");
			}
			
			Log.i("PETVIEW", "movie : " + movieName);
			// A movie the list gives no size for has nothing to check and plays as it is.
			Integer listedBytes = xmlInfo.get(movieName + ".mp4.rox");
			this.totalDownloadBytes = listedBytes == null ? 0 : listedBytes;
			
			String movieFileName = movieName + ".mp4.rox";

			String contentDirPath = ContentLoader.getContentDirPath(getApplicationContext());
			
			// For a listed size of 1200, a 1000-byte file triggers the download dialog, while a
			// 1200-byte file plays. An absent file has length 0, so it also triggers the download
			// unless its listed size is 0.
			if (listedBytes != null && new File(ContentLoader.getFilePath(contentDirPath, movieFileName)).length() != this.totalDownloadBytes)
			{
				this.missingFiles = new ArrayList<String>();
				
				// The list holds the directory path and the file name as consecutive entries.
				this.missingFiles.add(contentDirPath);
				this.missingFiles.add(movieFileName);				

				this.showDownloadDialog();
			}
			else
			{
				new VideoLoadThread(this).start();
			}
		}
		else
		{
			// A nonzero index picks that movie list resource and lets checkDownloads decide
			// whether a download is needed.
			this.checkDownloads(MovieListSource.forRegionCode(Region.getRegion()).getXmlResId(movieXmlFileIndex));
		}
		
		Analytics.trackScreen(this, "MAIN/STAGE/MOVIE/" + movieName);

	}
	
	@Override
	protected final void onNoDownloadNeeded()
	{
		new VideoLoadThread(this).start();
	}
	
	@Override
	public void onBackPressed() {
		// Back asks for confirmation through a dialog instead of leaving at once.
		AlertDialogBuilder dialog = new AlertDialogBuilder(this);
				
		dialog.setTitleText(getString(R.string.ask_finish_movie_title));
		dialog.setMessage(getString(R.string.ask_finish_movie_msg));
		dialog.setPositiveButton(R.drawable.style_subpage_btn_yes, new VideoFinishDialogListener(this));
		dialog.setNegativeButton(R.drawable.style_subpage_btn_no, new VideoDismissListener(this));
		
		dialog.create().show();
	}

	/**
	 * Called when focus is gained or lost.
	 * 
	 * Starts the loading spinner.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		if (hasFocus)
		{
			// The spinner restarts on every focus gain, before the blocked-device check runs.
			startLoadingSpinner();
			
			if (DeviceChecker.isBlocked())
			{
				Toast.makeText(this, getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	protected void onStart() {
		super.onStart();
		Analytics.activityStart(this);
	}

	public void onStop() {
		super.onStop();
		Analytics.activityStop(this);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
