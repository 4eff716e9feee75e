/*
 * Manages the patch directory and the two cached JSON files in it. The directory path is four
 * string resources appended in order. ensurePatchDirectory creates each level one at a time, and
 * getPatchDirectoryPath rebuilds the same path without touching the disk. File names carry the
 * region code, so each region has its own ending-ad and more-apps files. Writes and reads go
 * through UTF-8 streams, and an IOException is only logged, so callers get no signal of failure.
 */
package com.elrelia.shezpet.s1.patch;

import android.content.Context;
import android.util.Log;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.util.Region;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the patch data files in the patch directory.
 *
 */
public final class PatchFileUtil
{
    private static String getMoreAppsFileName() {
        return String.format("more_apps_data_%s.json", Region.getRegionCodeString());
    }
    
    private static String getEndingAdFileName() {
        return String.format("ending_ad_data_%s.json", Region.getRegionCodeString());
    }
    
    /**
     * Ensures that the  patch folder path is created and returns it.
     * 
     * @param context Activity context.
     * @return Directory of patch files.
     */
    public static String ensurePatchDirectory(Context context) {
        final String rootDir = context.getString(R.string.movie_root_path);
        File dir = new File(rootDir);
        // mkdir creates just one level and returns false if the directory already exists, so each
        // parent is made before its child and an existing directory is not an error.
        dir.mkdir();
        
        // Resource strings are joined as they are, with no separator added, so any slashes must
        // come from the resources themselves.
        final String appPath = rootDir+context.getString(R.string.movie_app_path);
        dir = new File(appPath);
        dir.mkdir();
        
        final String verPath = appPath+context.getString(R.string.movie_ver_path);
        dir = new File(verPath);
        dir.mkdir();
        
        String patchDir = verPath+context.getString(R.string.movie_patch_path);
        dir = new File(patchDir);
        dir.mkdir();

        return patchDir;
    }
    
    /**
     * Gets the patch data folder path
     * 
     * @param context Activity context.
     * @return Patch data folder path.
     */
    public static String getPatchDirectoryPath(Context context) {
        // Must build the same string as ensurePatchDirectory, or files would be written and read
        // outside the folder that was created.
        final String rootDir = context.getString(R.string.movie_root_path);
        final String appPath = rootDir+context.getString(R.string.movie_app_path);
        final String verPath = appPath+context.getString(R.string.movie_ver_path);
        final String patchDir = verPath+context.getString(R.string.movie_patch_path);
        return patchDir;
    }
    
    /**
     * True only when both region files exist; their contents are not checked.
     */
    public static boolean hasCachedData(Context context) {
        return fileExists(buildPatchFilePath(context, getEndingAdFileName())) && 
                fileExists(buildPatchFilePath(context, getMoreAppsFileName()));
    }
    
    private static boolean fileExists(String path) {
        final File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }
    
    public static void saveMoreAppsData(Context context, JSONArray data) {
        writeToFile(context, getMoreAppsFileName(), data.toString());
    }
    
    public static void saveEndingAdData(Context context, JSONObject data) {
        writeToFile(context, getEndingAdFileName(), data.toString());
    }
    
    public static String readMoreAppsData(Context context) {
        return readFromFile(context, getMoreAppsFileName());
    }
    
    public static String readEndingAdData(Context context) {
        return readFromFile(context, getEndingAdFileName());
    }
    
    private static String buildPatchFilePath(Context context, String filename) {
        final String rootDir = getPatchDirectoryPath(context);
        // Adds a slash between directory and name, e.g. directory "/a/b" and "x.json" give
        // "/a/b/x.json".
        return rootDir+"/"+filename;
    }

    private static void writeToFile(Context context, String filename, String patchData) {
        final String path = buildPatchFilePath(context, filename);
        
        try {
            File patchFile = new File(path);
            // FileOutputStream truncates any earlier file, so each save replaces the cached file
            // whole.
            FileOutputStream fos = new FileOutputStream(patchFile);
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
            BufferedWriter bw = new BufferedWriter(osw);
            bw.write(patchData);
            bw.close();
        } catch (IOException e) {
            Log.d("ROOEX", "JsonUtil/writeToSDCard : "+e.getMessage());
        }
    }
    
    private static String readFromFile(Context context, String filename) {
        final String path = buildPatchFilePath(context, filename);
        
        final StringBuilder sb = new StringBuilder();
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            
            // readLine drops line endings, so one newline is added after each line, and text read
            // from a non-empty file ends with a newline.
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } catch (IOException e) {
            Log.d("ROOEX", "JsonUtil/readFromSDCard : "+e.getMessage());
        }
        
        // On a missing or unreadable file this returns whatever was read so far, which is an empty
        // string if nothing was read.
        return sb.toString();
    }
    
}
