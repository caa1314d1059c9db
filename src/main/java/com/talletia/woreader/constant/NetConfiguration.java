package com.talletia.woreader.constant;

public class NetConfiguration {
	/**
	 * Fields are public and mutable, so the getters and setters are not the only way they change.
	 */
	public static String DEFAULT_PROXY = "http://10.0.0.172";//默认代理
	public static String DEFAULT_PROXYPORT = "80";
	/***** 是否需要使用代理 **/
	public static boolean isNeedProxy = false;//默认代理设置
	public static String HOST_PORT = "";

	public static String getDefautProxy() {
		return DEFAULT_PROXY;
	}

	public static String getDefautProxyPort() {
		return DEFAULT_PROXYPORT;
	}

	public static String getHostPort() {
		return HOST_PORT;
	}

	// 带后端的中间件地址
	public static String getWoReaderUrl() {
		return HOST_PORT + "/rest/";
	}

	public static boolean isNeedProxy() {
		return isNeedProxy;
	}

	public static void setDefautProxy(String mDefautProxy) {
		DEFAULT_PROXY = mDefautProxy;
	}

	public static void setDefautProxyPort(String mDefautProxyPort) {
		DEFAULT_PROXYPORT = mDefautProxyPort;
	}

	public static void setHostPort(String host) {
		HOST_PORT = host;
	}

	public static void setNeedProxy(boolean mIsNeedProxy) {
		isNeedProxy = mIsNeedProxy;
	}

}
