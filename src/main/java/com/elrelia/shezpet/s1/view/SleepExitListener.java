package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

/**
 * 잠자기 모드의 다이얼로그의 닫기 버튼의 리스너
 * 
 */
final class SleepExitListener implements DialogInterface.OnClickListener {
	final SleepActivity activity;

	/**
	 * 잠자기 모드의 다이얼로그의 닫기 버튼의 리스너
	 * 
	 * 
	 * @param activity
	 *            잠자기 모드 액티비티
	 */
	SleepExitListener(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Dismisses first, then finishes the sleep screen.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
