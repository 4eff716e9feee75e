/*
 * Holds settings shared across the program, all of them static. A version string and server host
 * are chosen at class load from PurchaseRequest.sandboxMode and BuildFlags.enabled. Alongside them
 * sit relative request paths, required Android permission names and Wi-Fi identifiers that depend
 * on the API level. The non-final fields, including sessionKey, are public and can be reassigned
 * by any code. errorMessage turns a numeric detail code into display text through DetailCode,
 * falling back to a network error message from ResultCode.
 */
package com.cynetix.lguiab.error;

import android.os.Build;

import com.cynetix.lguiab.http.BuildFlags;
import com.cynetix.lguiab.model.PurchaseRequest;

public final class ServerConfig {
	/**
	 * Empty in sandbox mode and "D" otherwise. Static fields initialize in textual order, so both
	 * suffixes must stay above version. If they were moved below it, version would read them as
	 * null and end in "nullnull".
	 */
	private static String versionStageSuffix = PurchaseRequest.sandboxMode ? "" : "D";
	private static String modeSuffix = BuildFlags.enabled ? "" : "f";
    /**
     * Worked example: sandboxMode false and BuildFlags.enabled false give "v.1.0.8.Df", while both
     * true give "v.1.0.8.".
     */
    public static final String version = "v.1.0.8." + versionStageSuffix + modeSuffix;
    /**
     * Fixed once at class initialization, so changing sandboxMode afterwards does not switch the
     * host.
     */
    public static final String serverHost = PurchaseRequest.sandboxMode ? "203.0.113.10" : "203.0.113.20";
    
    /**
     * Starts null and is shared by all callers; nothing in this class assigns it.
     */
    public static String sessionKey = null;
    
    /**
     * Each path begins with port 5000, so appending it right after a bare host yields
     * host:5000/if/buyCheck.app.
     */
    public static String buyCheckPath      = ":5000/if/buyCheck.app";
    public static String buyConfirmPath    = ":5000/if/buyConfirm.app";

    public static String feeChargingPath   = ":5000/if/feeCharging.app";
    public static String authAllPath       = ":5000/if/authAll.app";
    public static String productInfoPath   = ":5000/if/productInfo.app";
    public static String userAuthPath 	   = ":5000/if/userAuth.app";
    public static String useItemPath 	   = ":5000/if/useItem.app";

   // 필요한 권한 목록
    public static final String[] permissions = {
        "android.permission.INTERNET",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.READ_PHONE_STATE",
        "android.permission.ACCESS_WIFI_STATE"
    };
    // 와이파이 인터페이스명과 URI는 API 레벨에 따라 다르다
    public static final String wifiInterfaceName =
            (Build.VERSION.SDK_INT <= 8)
            ? "com.lguplus.common.wificm.interface"
            : "com.lguplus.common.wificm.mwlan.interface";
    /**
     * Uses the same API level cutoff as wifiInterfaceName: SDK_INT 8 or lower picks the first
     * authority, and 9 and above the mwlan one.
     */
    public static final String wifiContentUri =
            (Build.VERSION.SDK_INT <= 8)
            ? "content://com.lguplus.common.wificm"
            : "content://com.lguplus.common.wificm.mwlan";
    
    /**
     * Concatenates the code with its description and no separator, so 4009 yields "4009Invalid
     * Start Byte".
     */
    public static String errorMessage(int err) {
        // Starts empty and receives exactly one append, since every case ends in break and default
        // is last.
        String result = "";
        switch (err) {
            case 1000: result += ( err + DetailCode.CODE_1000.getDescription() ); break;
            case 1001: result += ( err + DetailCode.CODE_1001.getDescription() ); break;
            case 1002: result += ( err + DetailCode.CODE_1002.getDescription() ); break;
            case 1003: result += ( err + DetailCode.CODE_1003.getDescription() ); break;
            case 1004: result += ( err + DetailCode.CODE_1004.getDescription() ); break;
            case 1005: result += ( err + DetailCode.CODE_1005.getDescription() ); break;
            case 1006: result += ( err + DetailCode.CODE_1006.getDescription() ); break;
            case 1007: result += ( err + DetailCode.CODE_1007.getDescription() ); break;
            case 1008: result += ( err + DetailCode.CODE_1008.getDescription() ); break;
            case 1009: result += ( err + DetailCode.CODE_1009.getDescription() ); break;
            case 1010: result += ( err + DetailCode.CODE_1010.getDescription() ); break;
            case 1011: result += ( err + DetailCode.CODE_1011.getDescription() ); break;
            case 1012: result += ( err + DetailCode.CODE_1012.getDescription() ); break;
            case 1013: result += ( err + DetailCode.CODE_1013.getDescription() ); break;
            case 1014: result += ( err + DetailCode.CODE_1014.getDescription() ); break;
            case 1015: result += ( err + DetailCode.CODE_1015.getDescription() ); break;
            case 1016: result += ( err + DetailCode.CODE_1016.getDescription() ); break;
            case 1017: result += ( err + DetailCode.CODE_1017.getDescription() ); break;
            case 1018: result += ( err + DetailCode.CODE_1018.getDescription() ); break;
            case 1019: result += ( err + DetailCode.CODE_1019.getDescription() ); break;
            case 1020: result += ( err + DetailCode.CODE_1020.getDescription() ); break;
            case 1021: result += ( err + DetailCode.CODE_1021.getDescription() ); break;
            
            // There is no case 2000, so 2000 takes the default branch even though
            // DetailCode.CODE_2000 exists.
            case 2001: result += ( err + DetailCode.CODE_2001.getDescription() ); break;
            case 2002: result += ( err + DetailCode.CODE_2002.getDescription() ); break;
            case 2003: result += ( err + DetailCode.CODE_2003.getDescription() ); break;
            case 2004: result += ( err + DetailCode.CODE_2004.getDescription() ); break;
            case 2005: result += ( err + DetailCode.CODE_2005.getDescription() ); break;
            case 2006: result += ( err + DetailCode.CODE_2006.getDescription() ); break;
            case 2007: result += ( err + DetailCode.CODE_2007.getDescription() ); break;
            case 2008: result += ( err + DetailCode.CODE_2008.getDescription() ); break;
            case 2009: result += ( err + DetailCode.CODE_2009.getDescription() ); break;
            case 2010: result += ( err + DetailCode.CODE_2010.getDescription() ); break;

            case 3000: result += ( err + DetailCode.CODE_3000.getDescription() ); break;
            case 3001: result += ( err + DetailCode.CODE_3001.getDescription() ); break;

            case 4000: result += ( err + DetailCode.CODE_4000.getDescription() ); break;
            case 4001: result += ( err + DetailCode.CODE_4001.getDescription() ); break;
            case 4002: result += ( err + DetailCode.CODE_4002.getDescription() ); break;
            case 4003: result += ( err + DetailCode.CODE_4003.getDescription() ); break;
            case 4004: result += ( err + DetailCode.CODE_4004.getDescription() ); break;
            case 4005: result += ( err + DetailCode.CODE_4005.getDescription() ); break;
            case 4006: result += ( err + DetailCode.CODE_4006.getDescription() ); break;
            case 4007: result += ( err + DetailCode.CODE_4007.getDescription() ); break;
            case 4008: result += ( err + DetailCode.CODE_4008.getDescription() ); break;
            case 4009: result += ( err + DetailCode.CODE_4009.getDescription() ); break;
            case 4010: result += ( err + DetailCode.CODE_4010.getDescription() ); break;
            case 4011: result += ( err + DetailCode.CODE_4011.getDescription() ); break;
            case 4012: result += ( err + DetailCode.CODE_4012.getDescription() ); break;

            case 5000: result += ( err + DetailCode.CODE_5000.getDescription() ); break;
            case 5001: result += ( err + DetailCode.CODE_5001.getDescription() ); break;
            case 5002: result += ( err + DetailCode.CODE_5002.getDescription() ); break;
            
            // Any code without a case, such as 0, a negative value or 6000, yields the network
            // error text after a fixed prefix, without the code number.
            default: result += "무선AP " + ResultCode.ERR_SOCKET_ERROR.getMessage();
        }
        // Never returns null; unknown codes still produce a non-empty message.
        return result;
    }
}
