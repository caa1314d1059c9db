/*
 * Shows the device's last known latitude in a text view after making sure fine location permission
 * is held, and offers a header menu with three filter entries. initView builds the menu entries
 * and calls checkLocationPermission. That either reads the location at once or asks for the
 * permission, and onRequestPermissionsResult then reads it once the permission is present.
 * requestLastLocation never starts live updates: it picks a provider, reads its cached fix and
 * passes only a non-null one to showLocation.
 */
package com.hw.cbread.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.entity.BasePopupEntity;
import com.hw.cbread.lib.ui.PopupMenu;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.utils.PermissionUtils;

import java.util.ArrayList;

public class BookNearbyActivity extends BaseActivity implements HeadBar.HeadBarListener, PopupMenu.MenuItemListener {
	
	TextView locationText;
	HeadBar headBar;
	PopupMenu popup;
	ArrayList<BasePopupEntity> popupEntries;

	Location lastLocation;
	
	/**
	 * Only fine location is requested here, although requestLastLocation accepts either fine or
	 * coarse permission before it reads.
	 */
	private static final String[] LOCATION_PERMISSIONS = {
			Manifest.permission.ACCESS_FINE_LOCATION,
	};
	/**
	 * Matched in onRequestPermissionsResult, so only this request's result triggers the location
	 * read.
	 */
	int permissionRequestCode = 1;

	
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_booknearby);
		headBar = (HeadBar) findViewById(R.id.headBar);
		locationText = (TextView) findViewById(R.id.textView);
	}

	@Override
	protected void initView() {
		headBar.setHeadBarListener(this);
		
		initPopupEntries();
		
		//动态获取权限
		checkLocationPermission();
	}

	/**
	 * 动态获取权限
	 */
	private void checkLocationPermission(){
		if(PermissionUtils.hasSelfPermissions(this, LOCATION_PERMISSIONS)){
			requestLastLocation();
		}else{
			ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, permissionRequestCode);
		}
	}
	
	/**
	 * 展示位置
	 */
	public void showLocation(Location location){
		// A null location triggers requestLastLocation again, which calls back here only when
		// the provider returns a cached location.
		if(location == null) {
			requestLastLocation();
		} else {
			// Only the latitude is shown, turned into text by concatenating it with an empty
			// string.
			locationText.setText("" + location.getLatitude());
		}
	}
	
	/**
	 * 请求缓存位置
	 */
	private void requestLastLocation(){
		Context locationService = this;
		String contextService = Context.LOCATION_SERVICE; 
		LocationManager loctionManager = (LocationManager) locationService.getSystemService(contextService);  
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW); // 低省电
		// Passing true limits the choice to enabled providers, and null comes back when none fits
		// the criteria, in which case nothing is shown.
		String provider = loctionManager.getBestProvider(criteria, true);
		if ( provider != null && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED ||  ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
				== PackageManager.PERMISSION_GRANTED) ) {
			lastLocation = loctionManager.getLastKnownLocation(provider);
			if (lastLocation != null) {
				showLocation(lastLocation);
			}
		}
	}
	
	/**
	 *  对权限结果进行解析
	 * */

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		if(requestCode == permissionRequestCode){
			// If the target SDK is below 23 and the permission is missing, a failure toast is
			// shown. Otherwise the location is read only if the permission is now held, so a
			// denial on newer targets passes silently.
			if(PermissionUtils.getTargetSdkVersion(this)<23&&
					(!PermissionUtils.hasSelfPermissions(this, LOCATION_PERMISSIONS))){
				ToastUtils.showToast("申请权限失败");
			}else if (PermissionUtils.hasSelfPermissions(this, LOCATION_PERMISSIONS)){
				requestLastLocation();
			}
		}
	}

	@Override
	public void onBackClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		// A new PopupMenu is built on every tap and anchored to the header's right-hand view with
		// zero offset.
		popup = new PopupMenu(this);
		popup.setEntries(popupEntries).setMenuItemListener(this).show(headBar.findViewById(R.id.tvHeadRight), 0, 0);
	}

	@Override
	public void onMenuItemClick(int id, int position) {
		switch (id) {
		default:
			return;
		}
	}
	
	/**
	 * 构建菜单
	 */
	private void initPopupEntries() {
		popupEntries = new ArrayList<BasePopupEntity>();
		
		// Entries appear in the order they are added: women only, men only, all.
		popupEntries.add(new BasePopupEntity(1, R.mipmap.woman,
				"只看女生"));
		popupEntries.add(new BasePopupEntity(2, R.mipmap.man,
				"只看男生"));
		popupEntries.add(new BasePopupEntity(3, R.mipmap.all,
				"查看全部"));
	}
}
