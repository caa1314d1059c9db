package com.hw.cbread.share;

import android.view.View;

/**
 * The share screen's send bar: shares the text to the platform it was opened for ("sendtype", one
 * of ShareHelper's names), or by text message when it names none of them.
 */
class ShareBottomBarClickListener implements View.OnClickListener {
	private final ShareContentTwitter screen;

	ShareBottomBarClickListener(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		String type = screen.sendType;
		if (ShareHelper.SEND_TYPES[0].equals(type))
			screen.shareToFirstPlatform();
		else if (ShareHelper.SEND_TYPES[1].equals(type))
			screen.shareToSecondPlatform();
		else if (ShareHelper.SEND_TYPES[2].equals(type))
			screen.shareToThirdPlatform();
		else if (ShareHelper.SEND_TYPES[3].equals(type))
			screen.shareToFourthPlatform();
		else if (ShareHelper.SEND_TYPES[4].equals(type))
			screen.shareToFifthPlatform();
		else if (ShareHelper.SEND_TYPES[5].equals(type))
			screen.shareToSixthPlatform();
		else
			screen.shareBySms();
	}
}
