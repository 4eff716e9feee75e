/*
 * Stores the pet's dress code in the "dressDataTitle" preferences, encrypted with the device's
 * ANDROID_ID, and loads number ranges for each dress from XML resources. loadDressRanges reads the
 * saved code, picks the matching XML file, and fills the shared static startList and endList from
 * its start and end elements. getStartList and getEndList return copies, so they reflect only the
 * most recent load. Reads fall back to the plain key, and they default to "m_main_cute".
 */
package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.dalmera.pet.s1.crypto.AesCipher;
import com.elrelia.shezpet.s1.R;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class DressStore {

	/**
	 * Both lists are cleared and refilled on each loadDressRanges call, in document order.
	 */
	static ArrayList<Integer> startList = new ArrayList<Integer>();
	static ArrayList<Integer> endList = new ArrayList<Integer>();

	/**
	 * Returns dress code
	 */
	public static String getDressCode(Context context) {
		return loadDressCode(context, "code");
	}

	public static ArrayList<Integer> getStartList() {
		// Returns a shallow copy, so callers cannot change the shared list.
		return (ArrayList<Integer>) startList.clone();
	}

	public static void saveDressCode(Context context, String code) {
		String codeTitle = "code";
		try {
			codeTitle = AesCipher.encrypt(Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID),
					codeTitle);
			code = AesCipher.encrypt(Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID),
					code);
		} catch (Exception e) {
			e.printStackTrace();
			// If encryption fails, the entry goes under the plain "code" key, which loadDressCode
			// reads as its fallback.
			codeTitle = "code";
		}
		SharedPreferences pref = context
				.getSharedPreferences("dressDataTitle", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putString(codeTitle, code);
		ed.commit();
	}

	private static String loadDressCode(Context context, String key) {

		String strValue = "m_main_cute";
		SharedPreferences pref = context
				.getSharedPreferences("dressDataTitle", Context.MODE_PRIVATE);

		try {
			String strTitle = pref.getString(AesCipher.encrypt(Settings.Secure
					.getString(context.getContentResolver(),
							Settings.Secure.ANDROID_ID), key), "m_main_cute");
			// The default value means nothing is stored under the encrypted key, so the plain key
			// is tried instead, for example a code that was saved when encryption failed.
			if (strTitle.equals("m_main_cute")) {
				strValue = pref.getString(key, "m_main_cute");
			} else {
				strValue = AesCipher.decrypt(Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID), strTitle);
			}
		} catch (Exception e) {
			e.printStackTrace();
			strValue = pref.getString(key, "m_main_cute");
		}
		return strValue;
	}

	public static ArrayList<Integer> getEndList() {
		return (ArrayList<Integer>) endList.clone();
	}

	public static void loadDressRanges(Context context) {

		int fileSelector = 0;
		String code = loadDressCode(context, "code");

		// Each of the four known codes selects one XML resource.
		if (code.equals("m_main_bikini"))
			fileSelector = 4;
		else if (code.equals("m_main_coy"))
			fileSelector = 3;
		else if (code.equals("m_main_cute"))
			fileSelector = 1;
		else if (code.equals("m_main_sexy"))
			fileSelector = 2;

		XmlPullParser parser = null;
		switch (fileSelector) {
		case 1: {
			parser = context.getResources().getXml(R.xml.dress_cute);
		}
			break;
		case 2:
			parser = context.getResources().getXml(R.xml.dress_sexy);
			break;
		case 3:
			parser = context.getResources().getXml(R.xml.dress_coy);
			break;
		case 4:
			parser = context.getResources().getXml(R.xml.dress_bikini);
			break;
		}

		startList.clear();
		endList.clear();

		try {
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					if (parser.getName().equals("start")) {
						// nextText moves the parser to the element's end tag, and the
						// parser.next() call below then moves past it.
						int parserValue = Integer.parseInt(parser.nextText());
						startList.add(parserValue);
					}
					if (parser.getName().equals("end")) {
						int parserValue = Integer.parseInt(parser.nextText());
						endList.add(parserValue);
					}
				}
				switch (parser.getEventType()) {
				default:
					break;
				}
				parser.next();
			}
		} catch (Throwable t) {
			Log.e("ROOEX", "ERROR");
		}
	}
}
