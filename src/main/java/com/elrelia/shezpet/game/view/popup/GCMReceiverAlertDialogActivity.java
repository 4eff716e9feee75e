/*
 * Pops up a message taken from the launching intent's extras, with one OK button. OK opens a
 * market details page when "packagename" is non-empty, otherwise the "url" extra when that is
 * non-empty, and closes the popup in every case.
 */
package com.elrelia.shezpet.game.view.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.base.BaseActivity;

public class GCMReceiverAlertDialogActivity extends BaseActivity implements View.OnClickListener {
	
	String message;
	String packageName;
	String url;
	TextView messageView;
	ImageButton okButton;
	
	/**@func gcm 수신시 띄울 알럿 다이얼로그 초기화 작업 진행 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gcm_receiver_alert_dialog_activity);
		
		// All three extras are read as strings here; onClick checks packageName before url.
		Bundle bundle = this.getIntent().getExtras();
		this.message = bundle.getString("message");
		this.packageName = bundle.getString("packagename");
		this.url = bundle.getString("url");
		
		this.messageView = (TextView)this.findViewById(R.id.txtMessage);
		this.messageView.setText(this.message);
		
		this.okButton = (ImageButton)this.findViewById(R.id.btnOk);
		this.okButton.setOnClickListener(this);
	}
	
	/** @func 확인 버튼 선택 시 패키지명이 있으면 마켓 페이지를, 없으면 URL을 연 후 종료한다. */
	@Override
	public void onClick(View view) {
		
		SoundManager.getInstance().playSound(this, R.raw.click);

		switch (view.getId()) {
		case R.id.btnOk: {
			if(this.packageName.length() > 0){
				this.openUrl("market://details?id=" + this.packageName);
			}else if(this.url.length() > 0){
				this.openUrl(this.url);	
			}
			
			this.finish();		
			break;
		}
		}
	}
	
	
	
	@Override
	public void onBackPressed() {
		// Back closes the popup without opening any link.
		this.finish();
	}
}
