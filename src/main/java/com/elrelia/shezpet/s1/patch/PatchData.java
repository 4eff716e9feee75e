/*
 * Holds a patch check result. The version comes from the caller, and the constructor parses the
 * data object into a list of file path strings plus optional ending-ad and more-apps JSON. A
 * missing file list throws to the outer catch, which logs it and skips both ad entries, leaving
 * them null. An ad entry that is absent on its own is set to null, and the rest of the parse goes
 * on.
 */
package com.elrelia.shezpet.s1.patch;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Patch version, file list and ad data returned by the patch check.
 */
public final class PatchData 
{
	private int version = -1;
	/**
	 * Starts empty and is never reassigned, so getPaths does not return null even when parsing
	 * fails.
	 */
	private ArrayList paths = new ArrayList();
	private JSONObject endingAdData;
	private JSONArray moreAppsData;
	
	final String fileListKey = "file_list";
	final String endingAdKey = "ending_ad_data";
	final String moreAppsKey = "more_apps_data";
	
	public PatchData(int version, JSONObject data)
	{
		this.version = version;
		parseData(data);
	}
	
	private void parseData(JSONObject data)
	{
		try {
			JSONArray filePaths = data.getJSONArray(fileListKey);
			if (filePaths != null) {
				int len = filePaths.length();
				for (int i = 0; i < len; i++) {
					Object obj = filePaths.get(i);
					// Each element is stored in its toString form, so numeric entries become
					// strings too.
					paths.add(obj.toString());
				}
			}
			
			try {
                endingAdData = data.getJSONObject(endingAdKey);
            } catch (JSONException e) {
                endingAdData = null;
            }
            
            try {
                moreAppsData = data.getJSONArray(moreAppsKey);
            } catch (JSONException e) {
                moreAppsData = null;
            }
		} catch (NumberFormatException e) {
			e.printStackTrace();
			Log.i("ROOEX", "PatchData setData : "+e.getMessage());
		} catch (JSONException e) {
			e.printStackTrace();
			Log.i("ROOEX", "PatchData setData : "+e.getMessage());
		}
	}
	
	public int getVersion() {
		return version;
	}
	
	public ArrayList getPaths() {
		return paths;
	}
	
	public JSONObject getEndingAdData() {
        return endingAdData;
    }
	
	public JSONArray getMoreAppsData() {
        return moreAppsData;
    }
	
	@Override
	public String toString() {
		return String.format("ver : %d  paths = %s ending_ad_data = %s more_apps_json = %s", 
				version, paths.toString(), 
				endingAdData, moreAppsData);
	}
	
}
