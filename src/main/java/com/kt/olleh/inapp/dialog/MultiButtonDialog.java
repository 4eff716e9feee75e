/*
 * Single-button message popup: callers store a title, an HTML message and one button's label and
 * listener, and show() inflates the layout and binds those stored values to its views. The setters
 * only write fields, so calls made after show() do not change what is already displayed. dismiss()
 * nulls the label and listener arrays and resets InAppState.dialogState to -1; after that,
 * setButton has nowhere to write and a later show() leaves the button without text or listener.
 */
package com.kt.olleh.inapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.kt.olleh.inapp.InAppState;
import com.kt.olleh.inapp.resource.ResourceHelper;

/**
 * 버튼이 있는 메시지 팝업
 * 
 *
 */
public final class MultiButtonDialog extends Dialog {
	/** Resource Helper */
	ResourceHelper resources;
	/** Button Count */
	private int buttonCount = -1;
	/** Dialog Title */
	private String title = null;
	/** Dialog Message */
	private String message = null;
	/** Button Labels */
	private String[] buttonLabels = null;
	/** Dialog Button Listeners */
	private DialogButtonListener[] buttonListeners = null;
	/** Context */
	private Context context;
	/**
	 * 생성자
	 * @param context Context
	 */
	public MultiButtonDialog(Context context) {
		// The theme is translucent; show() adds the dark backdrop through the window attributes.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);

	   this.context= context;
		
		// The count is fixed at 1, so each array has one slot and show() looks up only "Button_1".
		this.buttonCount = 1;
		if(buttonCount > 0) {
			this.buttonLabels = new String[buttonCount];
			this.buttonListeners = new DialogButtonListener[buttonCount];
		}
	}

	/**
	 * Dialog message를 설정한다.
	 * Dialog message를 Html 형식으로 사용 가능
	 * @param message String
	 */
	public final void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * 첫 번째 버튼의 라벨과 리스너를 설정한다.
	 * @param label String
	 * @param listener DialogButtonListener
	 */
	public final void setButton(String label, DialogButtonListener listener) {
		// Slot 0 is the only slot; the checks make this a no-op once dismiss() has nulled the
		// arrays.
		if(buttonLabels != null && buttonLabels.length > 0) {
			buttonLabels[0] = label;
		}
		if(buttonListeners != null && buttonListeners.length > 0) {
			buttonListeners[0] = listener;
		}
	}
	
	@Override
	public final boolean onSearchRequested() {

		// 검색 요청 무시
		return false;
	}

	@Override
	public final void dismiss() {
		if(buttonLabels != null) {
			for(int i = 0; i < buttonLabels.length; i++) {
				buttonLabels[i] = null;
			}
			buttonLabels = null;
		}
		if(buttonListeners != null) {
			for(int i = 0; i < buttonListeners.length; i++) {
				buttonListeners[i] = null;
			}
			buttonListeners = null;
		}
		
		// The shared dialog state is reset before the window is removed.
		InAppState.dialogState = -1;
		
		super.dismiss();
	}
	
	/**
	 * Dialog Title 설정
	 * @param title String
	 */
	@Override
	public final void setTitle(CharSequence title) {
		// The cast needs a String; any other CharSequence, such as styled text, throws
		// ClassCastException.
		this.title = (String)title;
	}

	@Override
	public final void show() {
		// The helper is rebuilt on each show() from the context stored by the constructor.
		resources = new ResourceHelper(context);
		setContentView(resources.getLayout("/layout/dialog_cancel.xml"));
		
		/** Dialog 배경설정 */
		WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
		// With FLAG_DIM_BEHIND below, 0.7 darkens the screen behind the dialog by 70 percent.
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		/**Dialog Title 설정*/
		
		LinearLayout Layout_title = (LinearLayout)findViewById(resources.getId("dialog_Title"));
		
		TextView dialog_title = (TextView) findViewById(resources.getId("dialogAlertTitleTextView")); 
		dialog_title.setText(title);
		
		// A null or empty title hides the whole title bar, not just the text view.
		if (title==null || title.equals("")) {
			Layout_title.setVisibility(View.GONE);
		}
		
		/**Dialog Message 설정*/
		TextView dialog_message = (TextView) findViewById(resources.getId("dialog_MessageTextView")); 
		
		// Without a message, the text view keeps whatever text the layout gives it.
		if (message!=null && message!="") {
			dialog_message.setText(Html.fromHtml(message));
		} 
		if (buttonCount > 0) {
			LinearLayout buttonLayout = (LinearLayout) findViewById(resources.getId("Button_Layout"));
			buttonLayout.setVisibility(View.VISIBLE);
			Button buttons[] = new Button[buttonCount];
			// This list must have at least buttonCount names; for example, a count of 2 would read
			// names[1] and throw.
			String names[] = {
					"Button_1" 
				};

			for (int i = 0; i < buttons.length; i++) {
				buttons[i] = (Button) findViewById(resources.getId(names[i]));
			}
			
			if(buttonLabels != null) {
				for(int i = 0; i < buttonCount; i++) {
					buttons[i].setVisibility(View.VISIBLE);
					buttons[i].setText(buttonLabels[i]);
				}
			}
			
			if(buttonListeners != null) {
				for(int i = 0; i < buttonCount; i++) {
					// A null listener leaves the button without a click handler.
					buttons[i].setOnClickListener(buttonListeners[i]);
				}
			}
		}

		/** dialog보여준다. */
		super.show();
	}
}
