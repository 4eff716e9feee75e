package com.elrelia.shezpet.s1.patch;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.common.net.HttpRequest;
import com.common.net.HttpRequestTask;
import com.elrelia.shezpet.s1.util.Region;

import java.util.ArrayList;

/**
 * Checks the server for a patch and downloads it.
 */
public final class PatchUpdater 
{
	final Context context;
	private final String packName;
	/** server url*/
	private final String serverUrl;
	final String country;
	
	PatchCallback callback = null;
	PatchData patchData = null;
	/**
	 * Created by UpdateHandler only when a download starts; before that it is null.
	 */
	protected ProgressDialog progressDialog = null;
	protected ArrayList fileList = null;
	/**
	 * Never set in this class, so the dialog maximum is 0 unless another class in the package
	 * assigns it.
	 */
	protected int progressMax;
	int versionCode = 0;
	int clientPatchVersion = 0;
	int serverPatchVersion = 0;
	/**
	 * Default to true and are overwritten from the server response.
	 */
	boolean endingAdUse = true;
	boolean moreAppsUse = true;
	
	/**
	 * The handlers are created with the updater, so they bind to the looper of the thread that
	 * builds the updater.
	 */
	private Handler updateHandler = new UpdateHandler(this);
	Handler progressHandler = new ProgressHandler(this);
	
	/**
	 * Initialize PatchUpdater.
	 *
	 * @param context  Context
	 * @param serverUrl server url
	 */
	public PatchUpdater(Context context, String serverUrl, String packName, String country)
	{
		this.context = context;
		this.serverUrl = serverUrl;
		this.packName = packName;
		this.country = country;
	}
	
	/**
	 * Requests the patch status from the server.
	 */
	public final void startPatchCheck()
	{
	    // The request runs asynchronously and its response arrives in UpdateHandler.
	    final HttpRequestTask httpTask = new HttpRequestTask();
        httpTask.setHandler(updateHandler);
        
        final int region = Region.getRegion();
        // Sends the last saved patch version so the server can compare it with its own.
        final PatchCheckRequest request = new PatchCheckRequest(serverUrl, packName, PatchPrefs.getLastPatchVersion(context), region);
        httpTask.execute(new HttpRequest[] { request });
	}
		
	/**
	 * Sets the callback notified when patching is done or has failed.
	 *
	 * @param callback 
	 */
	public final void setCallback(PatchCallback callback)
	{
		// May be null; every notification site checks for null first.
		this.callback = callback;
	}

}
