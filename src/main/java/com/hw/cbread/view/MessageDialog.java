package com.hw.cbread.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The older screens' notice: a message over one button, which the caller labels and answers. */
public class MessageDialog extends Dialog {
	private final TextView message;
	private final Button button;

	public MessageDialog(Context context, int theme) {
		super(context, theme);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad);
		message = new TextView(context);
		button = new Button(context);
		root.addView(message);
		root.addView(button);
		setContentView(root);
	}

	public Button getButton() {
		return button;
	}

	public void setMessage(String text) {
		message.setText(text);
	}
}
