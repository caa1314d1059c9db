/*
 * Shows the settings screen and keeps its choices in the private "cbread_preferences" store: the
 * page-turn animation under "trun_anim" ("none", "sploce" or "slice") and two on/off switches
 * under "is_volume" and "is_light". onCreate inflates the layout, bindViews finds the widgets, and
 * loadSettings then reads the store, paints each control to match and registers the activity as
 * their click listener, so bindViews must run first. Each tap in onClick writes the new value and
 * repaints that control at once, so screen and store agree without a reload.
 */
package com.hw.cbread.bookshelf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("ResourceAsColor")
public class SettingActivity extends Activity implements View.OnClickListener{

	private ImageView backButton;

    private TextView titleView;
	
	/**
	 * Assigned in loadSettings; onClick can rely on it because the listeners are attached only
	 * after it is set.
	 */
	private SharedPreferences prefs;
	
	private TextView sploceOption;
	
	private TextView noneOption;
	
	private TextView sliceOption;
	
	private Button volumeButton;
	
	private Button lightButton;
	
	private Activity activity = SettingActivity.this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MobclickAgent.onError(this);
		
		setContentView(R.layout.setting_view);
		// The views must be found before loadSettings paints them and attaches listeners, or those
		// calls would hit null fields.
		this.bindViews();
		this.loadSettings();
	}
	
	/**
	 * Marks one animation option as chosen: that option gets the selected background and white
	 * text, and the other two get the plain background. A name other than the three known ones
	 * changes nothing, so the previous look stays.
	 */
	private void applyTurnAnim(String animStyle )
	{
		if( animStyle.equals("none"))
		{
			this.noneOption.setBackgroundResource(R.drawable.turn_anim_bg_selected);
			this.noneOption.setTextColor(Color.WHITE);
			
			this.sliceOption.setTextColor(R.color.black);
			this.sploceOption.setTextColor(R.color.black);
			this.sliceOption.setBackgroundResource(R.drawable.turn_anim_bg);
			this.sploceOption.setBackgroundResource(R.drawable.turn_anim_bg);
		}
		else if( animStyle.equals("sploce"))
		{
			this.sploceOption.setBackgroundResource(R.drawable.turn_anim_bg_selected);
			this.sploceOption.setTextColor(Color.WHITE);
			
			this.sliceOption.setTextColor(R.color.black);
			this.noneOption.setTextColor(R.color.black);
			this.sliceOption.setBackgroundResource(R.drawable.turn_anim_bg);
			this.noneOption.setBackgroundResource(R.drawable.turn_anim_bg);
		}
		else if( animStyle.equals("slice"))
		{
			this.sliceOption.setBackgroundResource(R.drawable.turn_anim_bg_selected);
			this.sliceOption.setTextColor(Color.WHITE);
			
			this.sploceOption.setTextColor(R.color.black);
			this.noneOption.setTextColor(R.color.black);
			this.sploceOption.setBackgroundResource(R.drawable.turn_anim_bg);
			this.noneOption.setBackgroundResource(R.drawable.turn_anim_bg);
		}
	}
	
	protected void bindViews() 
	{
		this.titleView = (TextView)findViewById(R.id.headTitle);
		
		this.backButton = (ImageView)findViewById(R.id.backButton);
		
		this.sploceOption = (TextView)this.findViewById(R.id.sploce_anim);
		this.noneOption = (TextView)this.findViewById(R.id.none_anim);
		this.sliceOption = (TextView)this.findViewById(R.id.slice_anim);
		this.volumeButton = (Button)this.findViewById(R.id.volume_control);
		this.lightButton = (Button)this.findViewById(R.id.light_control);
	}
	
	
	protected void loadSettings()
	{
		this.prefs = getSharedPreferences("cbread_preferences", Context.MODE_PRIVATE);
		
		titleView.setText( this.getResources().getString(R.string.settings));
		// The key is read with the default "none", so with nothing stored the "none" option shows
		// as selected; a stored value outside the three names leaves all options as the layout
		// drew them.
		if( prefs.getString( "trun_anim", "none").equals("none") )
		{
			this.applyTurnAnim("none");
		}
		else if( prefs.getString( "trun_anim", "none").equals("sploce") )
		{
			this.applyTurnAnim("sploce");
		}
		else if( prefs.getString( "trun_anim", "none").equals("slice") )
		{
			this.applyTurnAnim("slice");
		}
		
		// Both switches default to off, drawn with the closed image, until first tapped.
		if( prefs.getBoolean("is_volume", false))
		{
			volumeButton.setBackgroundResource(R.drawable.btn_open);
		}
		else
		{
			volumeButton.setBackgroundResource(R.drawable.btn_close);
		}
		
		if( prefs.getBoolean("is_light", false))
		{
			lightButton.setBackgroundResource(R.drawable.btn_open);
		}
		else
		{
			lightButton.setBackgroundResource(R.drawable.btn_close);
		}
		
		// Listeners go on only after prefs is set, which is what lets onClick use prefs without a
		// null check.
		this.backButton.setOnClickListener(this);
		this.sploceOption.setOnClickListener(this);
		this.noneOption.setOnClickListener(this);
		this.sliceOption.setOnClickListener(this);
		volumeButton.setOnClickListener(this);
		lightButton.setOnClickListener(this);
	}
	
	public void onClick(View v)
	{
		switch( v.getId() )
		{
			case R.id.backButton:
			{
				this.finish();
				break;
			}
			case R.id.sploce_anim:
			{
				// commit writes to storage synchronously before returning, and the options are
				// repainted only after the new value is written.
				prefs.edit().putString("trun_anim", "sploce").commit();
				this.applyTurnAnim("sploce");
				break;
			}
			case R.id.none_anim:
			{
				prefs.edit().putString("trun_anim", "none").commit();
				this.applyTurnAnim("none");
				break;
			}
			case R.id.slice_anim:
			{
				prefs.edit().putString("trun_anim", "slice").commit();
				this.applyTurnAnim("slice");
				break;
			}
			case R.id.volume_control:
			{
				// The toggle reads the stored flag, not the button image, so the store decides:
				// true becomes false with the closed image, and false becomes true with the open
				// image.
				if( prefs.getBoolean("is_volume", false ) )
				{
					prefs.edit().putBoolean("is_volume", false).commit();
					volumeButton.setBackgroundResource(R.drawable.btn_close);
				}
				else
				{
					prefs.edit().putBoolean("is_volume", true).commit();
					volumeButton.setBackgroundResource(R.drawable.btn_open);
				}
				break;
			}
			case R.id.light_control:
			{
				// Same toggle as the volume switch, on its own key.
				if( prefs.getBoolean("is_light", false ) )
				{
					prefs.edit().putBoolean("is_light", false).commit();
					lightButton.setBackgroundResource(R.drawable.btn_close);
				}
				else
				{
					prefs.edit().putBoolean("is_light", true).commit();
					lightButton.setBackgroundResource(R.drawable.btn_open);
				}
				break;
			}
		}
	}
	
	
	@Override
	protected void onDestroy()
	{
		
		super.onDestroy();
	}
	

	/**
	 * Pause and resume are reported in pairs so the analytics agent can track the time spent on
	 * this screen.
	 */
	@Override 
	protected void onPause() { 
		super.onPause(); 
		MobclickAgent.onPause(this); 
	} 
	
	@Override 
	protected void onResume() { 
		super.onResume(); 
		MobclickAgent.onResume(this); 
	} 
}
