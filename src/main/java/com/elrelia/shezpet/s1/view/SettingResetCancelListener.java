package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

/**
 * 셋팅 다이얼로그의 닫기 버튼 리스너
 * 
 */
final class SettingResetCancelListener implements DialogInterface.OnClickListener {
	/**
	 * Held but never read; this button only dismisses the dialog.
	 */
	final SettingActivity activity;

	/**
	 * 셋팅 다이얼로그의 닫기 버튼 리스너
	 * 
	 * @param activity
	 *            셋팅 액티비티
	 */
	SettingResetCancelListener(SettingActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only closes the dialog and leaves the settings screen open.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so this listener behaves the same for any dialog button.
		dialog.dismiss();
	}
}
