package com.hw.cbread.bookstore.fatx;

import com.hw.cbread.lib.utils.ToastUtils;

/**
 * 发布成功提示后关闭发布页；失败只提示，留在页上
 */
public class UploadCallbackImpl implements UploadCallback {
	private final FatxUploadActivity activity;

	public UploadCallbackImpl(FatxUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUploaded(String message) {
		ToastUtils.showToast(message);
		activity.finish();
	}

	@Override
	public void onFailed(String message) {
		ToastUtils.showToast(message);
	}
}
