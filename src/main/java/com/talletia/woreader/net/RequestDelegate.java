package com.talletia.woreader.net;

public interface RequestDelegate {

	public void requestFinished(Object responseObj);
	//单用字符串报错 ，涉及多个请求
	public void requestFailed(String message);
}
