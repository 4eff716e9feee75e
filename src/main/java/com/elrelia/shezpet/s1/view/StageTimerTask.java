package com.elrelia.shezpet.s1.view;

import android.os.Message;

import java.util.TimerTask;

/**
 * 스테이지 액티비티의 핸들러에 메시지를 보내는 타이머 작업
 * 
 */
final class StageTimerTask extends TimerTask {
	final StageActivity activity;
	
	StageTimerTask(StageActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * Posts to preparedListener from the timer thread.
	 */
	@Override
	public final void run() {
		this.activity.preparedListener.sendMessage(Message.obtain());
	}
}
