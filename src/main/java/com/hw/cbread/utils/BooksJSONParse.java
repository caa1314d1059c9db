/*
 * Static helpers that turn server JSON replies into string maps keyed "status", "info", "tn" or
 * "userid". Each one returns null if the text is not valid JSON or has no top-level "status",
 * after printing the stack trace. If a nested field is missing, the method can return a map that
 * is only partly filled.
 */
package com.hw.cbread.utils;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BooksJSONParse {

	/**
	 * 解析支付卡订单
	 */
	public static HashMap<String, String> paycard(String json,
			Context mContext) {
		// A non-zero status with respCode "00" (any case) gives {"tn", "status"}. For example,
		// status 1 with tn "abc" gives tn="abc", status="1". Any other code gives status="0".
		// Status 0 gives an empty map.
		HashMap<String, String> map = null;
		JSONObject jsonobject;
		try {
			jsonobject = new JSONObject(json);
			int data_status = jsonobject.getInt("status");
			map = new HashMap<String, String>();
			if (data_status != 0) {
				JSONObject jsobject = jsonobject.getJSONObject("responses");
				String responCode = jsobject.getString("respCode");
				if (responCode.equalsIgnoreCase("00")) {
					String tn = jsobject.getString("tn");
					map.put("tn", tn);
					map.put("status", String.valueOf(data_status));

				} else {
					map.put("status", "0");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * Status 1 gives "status" and "userid"; any other status gives "status" plus the "info" text
	 * from "responses".
	 */
	public static HashMap<String, String> registerParse(String json,
			Context mContext) {
		HashMap<String, String> map = null;
		JSONObject jsonobject;
		try {
			jsonobject = new JSONObject(json);
			int data_status = jsonobject.getInt("status");
			map = new HashMap<String, String>();
			if (data_status == 1) {
				JSONObject jsobject = jsonobject.getJSONObject("responses");
				map.put("status", String.valueOf(data_status));
				map.put("userid", jsobject.getString("userid"));
				String userlevel = jsobject.getString("level");
				String username = jsobject.getString("username");
				String coin = jsobject.getString("coin");
			} else {
				String datastr = jsonobject.getJSONObject("responses")
						.getString("info");
				map.put("status", String.valueOf(data_status));
				map.put("info", datastr);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * The status is read as a string, so a numeric 1 in the JSON also matches "1". Either branch
	 * stores "status" and responses.info.
	 */
	public static HashMap<String, Object> getAccountCoinParse(String json,
			Context context) {
		HashMap<String, Object> map = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			String status = jsonObject.getString("status");
			map = new HashMap<String, Object>();
			if ("1".equals(status)) {
				String datastr = jsonObject.getJSONObject("responses")
						.getString("info");
				map.put("status", status);
				map.put("info", datastr);
			} else {
				String datastr = jsonObject.getJSONObject("responses")
						.getString("info");
				map.put("status", status);
				map.put("info", datastr);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}
}
