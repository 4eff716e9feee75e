/*
 * Builds a ThemedDialog from a fixed inflated layout using values gathered by chained setters.
 * Setters only store fields, and create reads them once to fill the title, the three image
 * buttons, and either a message with icon or a custom view. Every setter must therefore run before
 * create. Button clicks go through the positive, negative and neutral click listener classes,
 * which read this builder's listener fields when a click happens.
 */
package com.dalmera.pet.s1.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmera.pet.s1.crypto.DrawableIds;
import com.dalmera.pet.s1.crypto.LayoutIds;
import com.dalmera.pet.s1.crypto.StyleIds;
import com.dalmera.pet.s1.crypto.ViewIds;
import com.elrelia.shezpet.s1.R;

public final class AlertDialogBuilder {
	private Context context;
	private String message;
	private String title;

	/**
	 * -1 means no button: create hides the matching ImageButton instead of setting its image.
	 */
	private int positiveIcon = -1;
	private int negativeIcon = -1;
	private int neutralIcon = -1;

	DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;

	private int iconRes = DrawableIds.alert_icon_basic;

	/**
	 * -1 keeps the custom view at wrap-content height; any other value becomes its height in
	 * pixels.
	 */
	private int customViewHeight = -1;
	private boolean cancelable = true;
	private View customView;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	public AlertDialogBuilder setEndMessage() {
		this.message = (String) context.getText(R.string.popup_end_msg);
		return this;
	}

	public AlertDialogBuilder setTitleResource(int title) {
		this.title = (String) context.getText(title);
		return this;
	}

	public AlertDialogBuilder setPositiveButton(int imageResourceId,
			DialogInterface.OnClickListener positiveListener) {
		this.positiveIcon = imageResourceId;
		this.positiveListener = positiveListener;
		return this;
	}

	public AlertDialogBuilder setNeutralButton(DialogInterface.OnClickListener neutralListener) {
		// When shown, the neutral button uses the style_freecharge_btn drawable; only its listener
		// comes from the caller.
		this.neutralIcon = R.drawable.style_freecharge_btn;
		this.neutralListener = neutralListener;
		return this;
	}

	public AlertDialogBuilder setCustomView(View customView) {
		this.customView = customView;
		return this;
	}

	public AlertDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public AlertDialogBuilder setNegativeButton(int imageResourceId,
			DialogInterface.OnClickListener negativeListener) {
		this.negativeIcon = imageResourceId;
		this.negativeListener = negativeListener;
		return this;
	}

	public AlertDialogBuilder setTitleText(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Unlike the other setters, these three return void and cannot be chained.
	 */
	public void useFixedCustomHeight() {
		customViewHeight = 300;
	}

	public void setIcon(int iconRes) {
		this.iconRes = iconRes;
	}

	public void disableCancel() {
		cancelable = false;
	}

	public ThemedDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ThemedDialog dialog = new ThemedDialog(context, StyleIds.Dialog);
		View layout = inflater.inflate(LayoutIds.dialog, null);
		dialog.addContentView(layout,
				new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(ViewIds.txtTitle)).setText(title);

		if (positiveIcon != -1) {
			((ImageButton) layout.findViewById(ViewIds.btnPositive))
					.setImageResource(positiveIcon);
			// With an icon but no listener, the button is shown yet does nothing on click.
			if (positiveListener != null) {
				((ImageButton) layout.findViewById(ViewIds.btnPositive))
						.setOnClickListener(new PositiveClickListener(this,
								dialog));
			}
		} else {
			layout.findViewById(ViewIds.btnPositive).setVisibility(View.GONE);
		}

		if (negativeIcon != -1) {
			((ImageButton) layout.findViewById(ViewIds.btnNegative))
					.setImageResource(negativeIcon);
			if (negativeListener != null) {
				((ImageButton) layout.findViewById(ViewIds.btnNegative))
						.setOnClickListener(new NegativeClickListener(this,
								dialog));
			}
		} else {
			layout.findViewById(ViewIds.btnNegative).setVisibility(View.GONE);
		}

		if (neutralIcon != -1) {
			((ImageButton) layout.findViewById(ViewIds.btnNeutral))
					.setImageResource(neutralIcon);
			if (neutralListener != null) {
				((ImageButton) layout.findViewById(ViewIds.btnNeutral))
						.setOnClickListener(new NeutralClickListener(this,
								dialog));
			}
		} else {
			layout.findViewById(ViewIds.btnNeutral).setVisibility(View.GONE);
		}

		// A message takes precedence: when one is set the custom view is ignored, and with neither
		// set the content area stays as inflated.
		if (message != null) {
			((ImageView) layout.findViewById(ViewIds.imgIcon))
					.setImageResource(iconRes);
			((CTextView) layout.findViewById(ViewIds.txtMessage))
					.setText(message);
		} else if (customView != null) {
			((LinearLayout) layout.findViewById(ViewIds.content))
					.removeAllViews();
			// After useFixedCustomHeight the view gets 300 pixels of height; otherwise it wraps
			// its content.
			if (customViewHeight == -1) {
				((LinearLayout) layout.findViewById(ViewIds.content))
						.addView(customView, new LayoutParams(
								LayoutParams.FILL_PARENT,
								LayoutParams.WRAP_CONTENT));
			} else {
				((LinearLayout) layout.findViewById(ViewIds.content))
						.addView(customView, new LayoutParams(
								LayoutParams.FILL_PARENT, customViewHeight));
			}
		}

		dialog.setContentView(layout);
		dialog.setCancelable(cancelable);
		// A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
		// background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		return dialog;
	}

}
