/*
 * Activity that runs only the standard Activity creation and registers itself as a view click
 * listener.
 */
package com.hw.cbread.pay.card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class EntryActivity extends Activity implements View.OnClickListener {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	
	
	@Override
	public void onClick(View v) {
		
	}

	
}
