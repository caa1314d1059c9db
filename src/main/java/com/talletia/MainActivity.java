package com.talletia;

import android.app.Activity;
import android.os.Bundle;

/**
 * Calls only the superclass; no layout or content is set.
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
