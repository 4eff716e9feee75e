package com.elrelia.shezpet.s1.view;

import android.os.Message;

import java.util.TimerTask;

/**
 * 스테이지 액티비티의 핸들러에 메시지를 보내는 타이머 작업
 * 
 */
final class ConditionTimerTask extends TimerTask {
	final StageActivity activity;
	
	ConditionTimerTask(StageActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * Posts to conditionHandler from the timer thread.
	 */
	@Override
	public final void run() {
		// The message is empty, with what 0 and no payload, so the handler receives only the
		// signal.
		this.activity.conditionHandler.sendMessage(Message.obtain());
	}
}
