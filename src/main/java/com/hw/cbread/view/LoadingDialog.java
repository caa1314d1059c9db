package com.hw.cbread.view;

import android.content.Context;

/**
 * The older screens' "loading" dialog: create(context) builds it, setCancelable and setMessage
 * chain, show puts up the app's loading dialog (comment.widgets.ui.LoadingDialog) with the
 * message as its title.
 */
public class LoadingDialog {
	private final com.hw.cbread.comment.widgets.ui.LoadingDialog dialog;

	public LoadingDialog(Context context) {
		dialog = new com.hw.cbread.comment.widgets.ui.LoadingDialog(context);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}

	public LoadingDialog setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	public LoadingDialog setMessage(String message) {
		dialog.setTitle(message);
		return this;
	}

	public LoadingDialog show() {
		dialog.show();
		return this;
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
