/*
 * Holds an app id and secret key as final fields set once in the constructor, which also writes
 * the app id to the debug log.
 */
package com.elrelia.shezpet.s1.data;

import android.util.Log;

/**
 * Credentials for API call
 */
public final class Credentials
{
    private final String appId;
    private final String appSecretKey;

    public Credentials(String aAppId, String aAppSecretKey) {
        this.appId = aAppId;
        this.appSecretKey = aAppSecretKey;
        
        Log.d("ROOEX", "[app_id] : "+aAppId);
    }
    
    public final String getAppId() {
        return appId;
    }
    
    public final String getAppSecretKey() {
        return appSecretKey;
    }
    
}
