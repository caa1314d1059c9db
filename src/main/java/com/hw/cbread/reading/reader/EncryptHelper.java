package com.hw.cbread.reading.reader;

import android.util.Base64;

import com.hw.cbread.chapterdownload.cache.CipherUtil;
import com.hw.cbread.reading.ReadingEnv;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Seals strings the way the chapter cache seals its files (CipherUtil under the user's token),
 * as Base64 text.
 */
public class EncryptHelper {

	private static EncryptHelper instance = null;

	private EncryptHelper() {
	}

	public static synchronized EncryptHelper getInstance() {
		if (instance == null) {
			instance = new EncryptHelper();
		}
		return instance;
	}

	public String encrypt(String text) {
		try {
			byte[] data = CipherUtil.encrypt(String.valueOf(text).getBytes("UTF-8"),
					String.valueOf(ReadingEnv.getUserToken()));
			return Base64.encodeToString(data, Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
