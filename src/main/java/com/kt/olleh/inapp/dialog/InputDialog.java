package com.kt.olleh.inapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt.olleh.inapp.resource.ResourceHelper;

/**
 * The SDK's dialogs that take input or show a message with one button: the PIN, the pay-lock
 * password and its confirmation, and the login id and password (one or two inputs); a notice,
 * a result popup or a loading message (none). Built in code, as LoadingDialog is; its inputs and
 * buttons take the ids Input_1, Input_2 and Button_1, Button_2 in order.
 */
public final class InputDialog extends Dialog {
	private final LinearLayout layout;
	private final TextView messageView;
	private final EditText firstInput;
	private final EditText secondInput;
	private final ResourceHelper resources;
	private int buttons;

	public InputDialog(Context context, String title, String message, int inputs, boolean secret) {
		super(context);
		resources = new ResourceHelper(context);
		setTitle(title);
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(16, 16, 16, 16);
		messageView = new TextView(context);
		messageView.setText(message);
		layout.addView(messageView);
		// With inputs 0 both fields stay null, and with 1 only the first exists. The getters for a
		// missing field then throw NullPointerException.
		firstInput = inputs > 0 ? input(context, secret, "Input_1") : null;
		secondInput = inputs > 1 ? input(context, secret, "Input_2") : null;
		setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private EditText input(Context context, boolean secret, String id) {
		EditText edit = new EditText(context);
		// getIdentifier gives 0 when the app defines no such id, which leaves the view without an
		// id.
		edit.setId(resources.getId(id));
		// A secret field takes digits only and masks them. Every input of a dialog shares this
		// type, so a secret login dialog also limits the user id to digits.
		edit.setInputType(secret ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
		layout.addView(edit);
		return edit;
	}

	/** Adds a button below the inputs; the dialog shows its buttons in the order they are added. */
	public Button setButton(String text, DialogButtonListener listener) {
		Button button = new Button(getContext());
		// The pre-increment numbers buttons from 1, so the first one added is Button_1.
		button.setId(resources.getId("Button_" + (++buttons)));
		button.setText(text);
		button.setOnClickListener(listener);
		layout.addView(button);
		return button;
	}

	/**
	 * getPin, getPasswordInput and getUserId all use the first input.
	 */
	public String getPin() {
		return firstInput.getText().toString();
	}

	public EditText getPasswordInput() {
		return firstInput;
	}

	public EditText getConfirmInput() {
		return secondInput;
	}

	public String getUserId() {
		return firstInput.getText().toString();
	}

	/**
	 * Needs a dialog built with two inputs.
	 */
	public String getPassword() {
		return secondInput.getText().toString();
	}

	/** Shows the dialog; data, if any, is the message it shows. */
	public void show(Object data) {
		// null keeps the message given to the constructor; any other object shows its toString.
		if (data != null) {
			messageView.setText(data.toString());
		}
		show();
	}

	public void close() {
		dismiss();
	}

	/**
	 * close, release and stop all do the same thing: dismiss the dialog.
	 */
	public void release() {
		dismiss();
	}

	public void stop() {
		dismiss();
	}
}
