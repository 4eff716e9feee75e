/*
 * Gathers device and network facts used in requests: phone number, carrier letter, network-type
 * letter, IP and MAC addresses, SIM and handset service state, and screen-class flags. Most
 * methods query Android system services through the passed Context on each call, while a few keep
 * results in static fields that last for the process. isUsimReady returns true only after both
 * setUsimState(0) and setSimReady() have run, and getPhoneNumber only returns what the last
 * readPhoneNumber stored. getIpAddress calls getNetworkType and uses a "D" result to choose the
 * Wi-Fi address over a socket probe.
 */
package com.cynetix.lguiab.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.cynetix.lguiab.error.Carrier;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;

public final class BuildFlags {

	public static boolean enabled = false;
	
	/**
	 * Starts at 10, so isUsimReady stays false until setUsimState(0) is called.
	 */
	private static int usimState = 10; 
	
	/**
	 * Only ever set to true, by setSimReady; nothing shown clears it.
	 */
	private static boolean simReady = false;
	
	/**
	 * Cache of the last readPhoneNumber result; null until that runs or when no line number is
	 * reported.
	 */
	private static String phoneNumber = null;  

	/**
	 * 마지막으로 읽은 전화번호 반환
	 */
	public static String getPhoneNumber() {
		return BuildFlags.phoneNumber;
	}
	
	/**
	 * 전화번호를 읽어오는 함수
	 */
	public static String readPhoneNumber(Context context) {
		TelephonyManager telManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		
		if(telManager != null){
			phoneNumber = telManager.getLine1Number();
			
			if(phoneNumber != null) {
				// Replaces the first "+82" found anywhere in the string with "0", so "+8210..."
				// becomes "010..."; the bracketed classes match only the literal digits 8 and 2.
				phoneNumber = phoneNumber.replaceFirst("\\+[8][2]","0");
			}
			 
		}
		
		return phoneNumber;
	}

    /**
     * USIM state is set as received data. 
     * @param state
     */
    public static void setUsimState(int state) {
        usimState = state;
    } 
    
    /**
     * Return USIM state.  
     */
    public static int getUsimState() {
        return usimState;
    }
    
	/**
	 * Check whether supports-screens anyDensity is true or false.
	 */
	public static boolean checkAnyDensity(Context context) {

		try {
			ApplicationInfo ai =
				context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			//Support Device
			if((ai.flags & ApplicationInfo.FLAG_SUPPORTS_SCREEN_DENSITIES) != 0) {
				Log.i("LGU_IAB","supports-screens anyDensity is true");
			} else {
				//Not support Device
				Log.i("LGU_IAB","supports-screens anyDensity is false");
				// anyDensity only ever moves from true to false, so once false it stays false for
				// the process even if a later check passes.
				anyDensity = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Log.e("LGU_IAB","getAnyDensityState : NameNotFoundException");
		}

		return anyDensity;
	}
	
    /*
     * USIM 준비 완료 표시
     */
    public static void setSimReady() {  
    	simReady = true;
    }

    
    /**
     * These flags start as shown and are changed only by checkAnyDensity and detectScreenSize,
     * which set them but never reset them.
     */
    public static boolean anyDensity = true;
    public static boolean hvga = false;
    public static boolean hd = false;
    public static boolean opView = false;
    /**
     * 화면 해상도 사이즈 측정 함수
     * @param context
     */
    public  static void detectScreenSize(Context context){

        DisplayMetrics metrics = new DisplayMetrics();
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Either orientation counts: 320x480, 480x320 or smaller sets hvga, while 720x1024,
        // 1280x720 or larger sets hd; the branches exclude each other, and a later call never
        // clears a flag set earlier.
        if((width <= 320 && height <= 480) || (width <= 480 && height <= 320)){
            hvga = true;
            Log.i("LGU_IAB","mHvga is true");

        }else if((width >= 720 && height >= 1024) || (width >= 1024 && height >= 720)){
            hd = true;
            Log.i("LGU_IAB","mHd is true");
        }

        // Checked apart from the size classes, and only an exact 439x585 in either orientation
        // matches.
        if( (width == 439 && height == 585) || (width == 585 && height == 439) ){
            opView = true;
            Log.i("LGU_IAB","mOpView is true");
        }
    } 
	
	/*
	 * carrier code 요청
	 */
	public static String getCarrierCode(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String carrierCode = "N";
		Carrier carrier;
		if(telephonyManager != null) {
			// Each test searches the whole operator string, in order, so the first match wins:
			// "12305" holds "05" and yields "S", while "12308" reaches the "08" test and yields
			// "K"; an empty or unmatched string ends as "N".
			String mnc = telephonyManager.getSimOperator();
			if(mnc != null) {
				if(mnc.indexOf("05") != -1)
					carrier = Carrier.SK_TELECOM;
				else if((mnc.indexOf("02") != -1) || (mnc.indexOf("04") != -1) || (mnc.indexOf("08") != -1))
					carrier = Carrier.KT_TELECOM;
				else if(mnc.indexOf("06") != -1)
					carrier = Carrier.LG_TELECOM;
				else 
					carrier = Carrier.NO_TELECOM;
			} else {
				carrier = Carrier.NO_TELECOM;
			}
		} else {
			carrier = Carrier.NO_TELECOM;
		}
		
		// Each enum value maps to one letter; carrierCode already starts as "N", so the NO case
		// restates it.
		switch(carrier) {
			case KT_TELECOM : {
				carrierCode = "K"; 
				break;
			}
			case SK_TELECOM : {
				carrierCode = "S";
				break; 
			} 
			case LG_TELECOM : {
				carrierCode = "L";
				break;
			}
			case NO_TELECOM : {
				carrierCode = "N";
				break;
			}
		}
		return carrierCode;
	}
	
    /**
     * Getting AnyDensity State
     * @return anyDensity
     */
    public static boolean getAnyDensity() {
        return anyDensity;
    }     
          
	/**
	 * Android 버전
	 */
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
	
	/**
	 * @return Wifi 상태 체크
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager conn = (ConnectivityManager)context.
								   getSystemService(Context.CONNECTIVITY_SERVICE);
		
		android.net.NetworkInfo.DetailedState states = conn.
		 				getNetworkInfo(ConnectivityManager.TYPE_WIFI).getDetailedState();

		// Only the exact CONNECTED detailed state counts; CONNECTING or any other state gives
		// false.
		return (states == android.net.NetworkInfo.DetailedState.CONNECTED);
	}

	/**
	 * data network type
	 */
	public static String getNetworkType(Context context) {
		
		ConnectivityManager conn = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 모바일 네트워크 연결 상태 체크
		NetworkInfo networkInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		
		String networkType = null;
		
		// Wifi 연결
		if(conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
			
			networkType = "D";
			
		// Data network type 체크
		} else if(networkInfo != null && networkInfo.isConnected()) {
			
			// default
			networkType = "G";		
			
			try {
				
				// NETWORK_TYPE_LTE 존재 유무 체크
				Class<?> classTelephonyManager = Class.forName("android.telephony.TelephonyManager");
				Field fieldLTE = classTelephonyManager.getField("NETWORK_TYPE_LTE");
				
				TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				
				int type = tm.getNetworkType();
				
				// Field.get ignores its argument for a static field, so the string passed here has
				// no effect on the value read.
				int value = (Integer) fieldLTE.get("NETWORK_TYPE_LTE");    // LTE type int: 13
				if(type == value) {
					networkType = "L";
				} else {
					networkType = "G";
				}
				
			} catch(NoSuchFieldException e) {
				// NoSuchFeildException이 발생하면 "G"로 셋팅
				networkType = "G";		
						
			} catch (Exception e) {
					// Any other failure, such as a null TelephonyManager, makes the result null,
					// the same as when no network is connected.
					e.printStackTrace();
					networkType = null;
			}
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append("networkType check: ");
		sb.append(networkType);

		// Result is "D" for Wi-Fi, "L" for LTE, "G" for other mobile data, or null.
		return networkType;
	}	
    
    /**
     * check lg phone service state
     * 
     * REG, AUTH 값이 모두 "1"이면 true 리턴
     * @return LG Service State
     */   
	public static boolean isLguServiceState() {
		
		boolean result = false;
		
        try {
        	
			// Where this class or method can't be loaded, the exception is caught below and the
			// result stays false.
			Class<?> aClass = Class.forName("android.lgt.handset.HandsetProperty");
			
			Method method = aClass.getMethod("LGUP_getSystemProperty", Class.forName("java.lang.String"));
			
			String reg = (String)method.invoke(null, "REG");
			String auth = (String)method.invoke(null, "AUTH");
			Log.i("LGU_IAB", "REG: "+ reg + " AUTH: "+ auth);
			
			// Both properties must be exactly "1"; null or any other value gives false.
			if ("1".equals(reg) && "1".equals(auth)) {
				result = true;
			}
        } catch(Exception e) {
            Log.e("LGU_IAB", "isLguServiceState() Exception :" + e.toString());
        }	
        return result;
	}	
	
	
	/**
	 * check the usim status
	 */
	public static boolean isUsimReady() {
		boolean result = false;
		
		// Needs both a USIM state of 0 and the separate ready flag; either one alone gives false.
		if((usimState == 0) && (simReady == true))  {
			result = true;
			Log.i("LGU_IAB", "getmPhoneUSIMState: "+ usimState);
		}
		return result;
	}
	
	/**
	 * @return MacAddress 값 가져오기
	 */
	public static String getMacAddress(Context context) {
		 WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		 WifiInfo wifiInf = wifiMan.getConnectionInfo();

		 if(null == wifiInf) {
			 return null;
		 } else {
			 return wifiInf.getMacAddress();
		 }
	}
	
	public static boolean isUsimPresent(Context context) {
		boolean result = false;
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts; absent, locked or unknown states all give false.
		if(telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY)  {
			
			StringBuilder sb = new StringBuilder();
		    sb.append("USIM 상태 : ");
		    sb.append(telephonyManager.getSimState());
		    
			result = true;
		} else {
			
			StringBuilder sb = new StringBuilder();
		    sb.append("USIM 상태 : ");
		    sb.append(telephonyManager.getSimState());
		}
		return result;
	}

    /**
     * check whether this is roaming state
     * 
     * ROAMING_AREA 값이 0, 1이 아니면 true 리턴
     * @return roamingState
     */   
	public static boolean isRoaming() {
		
		boolean result = false;
		
		// 로밍 상태 체크
        try {
        	
			Class<?> aClass = Class.forName("android.lgt.handset.HandsetProperty");
			
			Method method = aClass.getMethod("LGUP_getSystemProperty", Class.forName("java.lang.String"));
			
			String roaming = (String)method.invoke(null, "ROAMING_AREA");
			
			// Only "0" and "1" mean not roaming; any other value, including a null property, means
			// roaming, while a failed lookup keeps false.
			if ("0".equals(roaming) || "1".equals(roaming)) {
				result = false;
				
			} else {
				result = true;
			}
        } catch(Exception e) {
            Log.e("LGU_IAB", "isRoaming() Exception :" + e.toString());
        }	
        return result;
	}	
	
	
    /**
     * 아이피 주소 가져오기
     */
	public static String getIpAddress(Context context) {
		
		String tempIp = null;
		// Runs the full network-type check; only a "D" result selects the Wi-Fi path, so null or a
		// mobile type goes to the socket path.
		String networkType = getNetworkType(context);

		String dc = "D";
		boolean iswifi = dc.equals(networkType);
		
		if(iswifi) {
			WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo(); 
			int ipAddress = wifiInf.getIpAddress();
			tempIp = String.format(
			"%d.%d.%d.%d",(ipAddress & 0xff),(ipAddress >> 8 & 0xff),(ipAddress >> 16 & 0xff),(ipAddress >> 24 & 0xff));
		} else {
			try {
				 // 연결된 소켓의 로컬 주소를 단말 IP로 사용
				 Socket socket = new Socket("www.google.com", 80);
				 try {
					 tempIp = socket.getLocalAddress().getHostAddress();
				 } finally {
					 socket.close();
				 }
				} catch (Exception e) {
					 Log.e("LGU_IAB", "socket create Error! Check Network Status");
					 e.printStackTrace();
					 tempIp = null;
				}
		} 
		
		return tempIp;
	}		
    
}
