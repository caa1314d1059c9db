package com.hw.cbread.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The older screens' question dialog: a message over two buttons, confirm (positive) and cancel
 * (negative), which the caller labels and answers.
 */
public class ExitDialog extends Dialog {
	private final TextView message;
	private final Button positive;
	private final Button negative;

	public ExitDialog(Context context, int theme) {
		super(context, theme);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad);
		message = new TextView(context);
		message.setGravity(Gravity.CENTER);
		root.addView(message);
		LinearLayout buttons = new LinearLayout(context);
		positive = new Button(context);
		negative = new Button(context);
		buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);
		setContentView(root);
	}

	public Button getPositiveButton() {
		return positive;
	}

	public Button getNegativeButton() {
		return negative;
	}

	public Button getConfirmButton() {
		return positive;
	}

	public Button getCancelButton() {
		return negative;
	}

	public void setContentText(String text) {
		message.setText(text);
	}

	public void setMessage(String text) {
		message.setText(text);
	}
}
