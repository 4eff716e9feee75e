/*
 * Keeps one cash total in the private "cashDataTitle" preferences, with both key and value
 * AES-encrypted under the device's ANDROID_ID. addCash reads the current total through readCash,
 * adds the amount and writes the sum back, and getCash also reads through readCash. If encryption
 * fails while writing, the total is stored under the plain "cash" key as an unencrypted number,
 * and readCash falls back to that key when its own encrypted lookup throws.
 */
package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.dalmera.pet.s1.crypto.AesCipher;

public final class CashStore {

	/**
	 * Current cash
	 * 
	 * @param context
	 * @return
	 */
	public static int getCash(Context context) {
		return readCash(context, "cash");
	}

	/**
	 * Add cash to the store.
	 * 
	 * @param context
	 * @param cash
	 *            amount to add
	 * @return the cash added
	 */

	public static int addCash(Context context, int cash) {
		// A negative amount lowers the total; for example, a stored 100 plus -30 writes 70.
		int total = readCash(context, "cash") + cash;

		String codeTitle = Integer.toString(total);
		String titleTitle = "";
		try {
			titleTitle = AesCipher.encrypt(Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID),
					"cash");
			codeTitle = AesCipher.encrypt(Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID),
					codeTitle);
		} catch (Exception e) {
			titleTitle = "cash";
			codeTitle = Integer.toString(total);
			e.printStackTrace();
		}

		SharedPreferences pref = context.getSharedPreferences("cashDataTitle", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putString(titleTitle, codeTitle);
		ed.commit();
		return cash;
	}

	/** Reads current cash. Handles ciphering. */
	private static int readCash(Context context, String key) {

		int resultValue = 0;
		SharedPreferences pref = context.getSharedPreferences("cashDataTitle", Context.MODE_PRIVATE);
		String value = "0";
		try {
			String encryptedKey = AesCipher.encrypt(Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID),
					key);
			value = pref.getString(encryptedKey, "0");
			// "0" is the default for a missing entry, so decryption is skipped and the result
			// stays 0.
			if (!value.equals("0")) {
				value = AesCipher.decrypt(Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID), value);
				resultValue = Integer.parseInt(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Reads the plain "cash" entry that addCash writes when its encryption fails.
			value = pref.getString(key, "0");
			resultValue = Integer.parseInt(value);
		}
		return resultValue;
	}
}
