/*
 * Builds the patch check HTTP request. The base HttpRequest gets the server url and a fixed api
 * path. buildParams adds the package name, the client's patch version and the country code as
 * string form parameters to whatever the superclass returns.
 */
package com.elrelia.shezpet.s1.patch;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

/**
 * Request asking the server for the current patch.
 */
public final class PatchCheckRequest extends HttpRequest {
    private final String packName;
    private final int clientPatchVersion;
    private final int country;
    
    public PatchCheckRequest(String serverUrl, String packName, int clientPatchVersion, int country) {
        super(serverUrl, "/pet1_5_tw/api/patch_check.php");
        this.packName = packName;
        this.clientPatchVersion = clientPatchVersion;
        this.country = country;
        
        Log.d("ROOEX", "[pack_name] : "+packName);
        Log.d("ROOEX", "[client_patch_version] : "+clientPatchVersion);
        Log.d("ROOEX", "[country] : "+country);
    }
    
    @Override
    public final ArrayList buildParams() {
        // Starts from the superclass list and appends to it, so any parameters it builds are kept.
        final ArrayList params = super.buildParams();
        params.add(new BasicNameValuePair("pack_name", packName));
        params.add(new BasicNameValuePair("client_patch_version", String.valueOf(clientPatchVersion)));
        params.add(new BasicNameValuePair("country", String.valueOf(country)));
        return params;
    }
    
}
