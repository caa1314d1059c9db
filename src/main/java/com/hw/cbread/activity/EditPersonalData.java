/*
 * Lets the signed-in user view and edit a profile: loadData fetches the current record,
 * parseUserInfo fills the form, and submitPersonalData checks the nickname and posts every field
 * back. The birthday comes from a date dialog that refuses future days. A new portrait passes
 * through a chain of activity results: the camera (request 4) or the gallery (request 2) hands a
 * picture to cropImage, and its result (request 0) is shown by showCroppedPortrait. cropUri,
 * portraitPath and portraitFile carry the portrait between these steps, and portraitFile decides
 * whether the save uploads a file or sends a path.
 */
package com.hw.cbread.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.my.entity.PersonalData;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.utils.FileUtil;
import com.hw.cbread.utils.ImageLoader;
import com.hw.cbread.utils.ImageUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.UserSession;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料编辑界面
 * 
 */
public class EditPersonalData extends BaseActivity implements View.OnClickListener {
	Context activityContext;
	ImageView backButton;
	TextView titleView;
	TextView submitView;

	/**
	 * The view fields are not set in this class; they must be assigned before initView or
	 * initListener runs, or those calls fail on null.
	 */
	CircleImageView portraitView;
	EditText nicknameEdit;
	TextView manView;
	TextView womanView;
	EditText birthdayEdit;
	EditText addressEdit;
	EditText qqEdit;
	EditText phoneEdit;
	// 头像所在的文件路径
	private static final String portraitDir = (Environment
			.getExternalStorageDirectory()).getAbsolutePath()
			+ "/CBBook/Portrait/";
	// URL图片的本地路径
	private String portraitPath;
	/**
	 * Stays null until showCroppedPortrait finds the crop file on disk; postUserInfo checks it to
	 * choose a multipart upload.
	 */
	private File portraitFile;
	// 剪切后的图片
	private Uri cropUri;
	private Bitmap portraitBitmap;
	private boolean isAuthor;
	/**
	 * Holds "M" or "W" after a click, or whatever the server returned; submitPersonalData sends it
	 * unchanged.
	 */
	private String sex;
	// 摄像头拍摄的照片
	private Uri cameraUri;
	// 摄像头拍照图片的Path
	private String cameraPath;

	@Override
	@SuppressWarnings("deprecation")
	protected void initData() {
		activityContext = this;

		// Accepts a picked date only if it is not after today, comparing year, then month, then
		// day. For example, in the current year and month, today's day is accepted and the next
		// day brings the ill_birthday toast and leaves the field unchanged.
		dateSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
				int mYear = mCalendar.get(Calendar.YEAR);
				@SuppressWarnings("deprecation")
				int mMonth = mCalendar.get(Calendar.MONTH);
				int mDay = mCalendar.get(Calendar.DATE);
				if(year < mYear){
					// DatePicker months are zero-based, so monthOfYear 0 is shown as month 1.
					birthdayEdit.setText(getString(R.string.personal_mybirthday_text, year,
							monthOfYear + 1, dayOfMonth));
				}else if(year == mYear){
					if(monthOfYear < mMonth){
						birthdayEdit.setText(getString(R.string.personal_mybirthday_text, year,
								monthOfYear + 1, dayOfMonth));
					}else if(monthOfYear == mMonth){
						if(dayOfMonth <= mDay){
							birthdayEdit.setText(getString(R.string.personal_mybirthday_text, year,
									monthOfYear + 1, dayOfMonth));
						}else{
							ToastUtils.showShort(getString(R.string.ill_birthday));
						}
					}else{
						ToastUtils.showShort(getString(R.string.ill_birthday));
					}
				}else{
					ToastUtils.showShort(getString(R.string.ill_birthday));
				}
			}
		};
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_personal_data;
	}

	@Override
	protected void initView() {
		titleView.setText(getString(R.string.personal_data_text));
		submitView.setText(getString(R.string.personal_save_text));
	}

	@Override
	protected void initListener() {
		backButton.setOnClickListener(this);
		submitView.setOnClickListener(this);
		portraitView.setOnClickListener(this);
		manView.setOnClickListener(this);
		womanView.setOnClickListener(this);
		birthdayEdit.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		// The request is tagged with this activity and signed with the session's user id and sign;
		// the raw string reply goes to parseUserInfo.
		OkHttpUtils.get().url("https://api.reader.example/newclient/get_userinfo").tag(this)
						.addParams("user_id", UserSession.getUserId())
						.addParams("user_sign", UserSession.computeSign())
						.build().execute(new ResponseCallback() {
							@Override
							public void onResponse(Object o) {
								handleResponse((String) o);
							}

							public void handleResponse(String response) {
								parseUserInfo(response);
							}
						});
	
	}
	
	
	private void parseUserInfo(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// flag is read, but the form is filled from content whatever its value; a missing key
			// throws JSONException, which is only printed.
			boolean flag = jsonObject.getBoolean("flag");
			JSONObject contentObject = jsonObject.getJSONObject("content");
			PersonalData personalData = JSON.parseObject(
					contentObject.toString(), PersonalData.class);
			if (personalData != null) {
				nicknameEdit.setText(personalData.getNick_name());
				if (!TextUtils.isEmpty(personalData.getBirthday())) {
					String dateStr = personalData.getBirthday();
					// A birthday whose year part is "0000" is treated as unset and the field stays
					// empty.
					if(dateStr.split("-")[0].equals("0000")){
						//do nothing
					}else{
										birthdayEdit.setText(personalData.getBirthday());
					}
				}
				// A QQ value of "0" is treated as empty and not shown.
				if (!personalData.getQq().equals("0")) {
					qqEdit.setText(personalData.getQq());
				}
				addressEdit.setText(personalData.getAddress());
				phoneEdit.setText(personalData.getTelphone());
				isAuthor = personalData.is_author();
				ImageLoader.loadPortrait(personalData.getUser_image(),
						portraitView);
				portraitPath = personalData.getUser_image();
				sex = personalData.getSex();
				// Only "M" or "W" selects a sex view; any other value leaves both unselected, and
				// sex keeps that value for the next save.
				if (sex.equals("M")) {
					manView.setSelected(true);
					sex = "M";
				} else if (sex.equals("W")) {
					womanView.setSelected(true);
					sex = "W";
				}
				if (isAuthor) {// 如果是作者，则不可以修改昵称
					// For authors the nickname stays editable until its first click, which shows
					// the toast and then disables the field.
					nicknameEdit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ToastUtils.showLong(getString(
									R.string.author_nochange_nickname));
							nicknameEdit.setEnabled(false);
						}
					});
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Dispatches by view id to back, save, portrait source picker, sex toggle or birthday
		// dialog.
		switch (v.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		case R.id.tv_title_submit:
			submitPersonalData();
			break;
		case R.id.iv_userimage:// 弹出对话框，选择照相或相册中选择照片
			MobclickAgent.onEvent(activityContext, "update_portrait");
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(activityContext)
					.setItems(new String[] {
							getString(R.string.userimage_camera),
							getString(R.string.userimage_gallery) },
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Item 0 is the camera and item 1 the gallery, matching the
									// order of the two strings above.
									switch (which) {
									case 0:
										openCamera();
										break;
									case 1:
										openGallery();
										break;
									}
								}
							});
			alertDialog.show();
			break;
		case R.id.tv_personaldata_man:
			// The two sex views act as a pair: selecting one clears the other.
			manView.setSelected(true);
			womanView.setSelected(false);
			sex = "M";
			break;
		case R.id.tv_personaldata_woman:
			manView.setSelected(false);
			womanView.setSelected(true);
			sex = "W";

			break;
		case R.id.ed_personaldata_birth:
			// Shows the dialog built in onCreateDialog; onPrepareDialog resets it to today on each
			// later showing.
			showDialog(dateDialogId);
			break;
		}
	}

	private void submitPersonalData() {
		String nickname = nicknameEdit.getText().toString();
		String birthday = birthdayEdit.getText().toString();
		String address = addressEdit.getText().toString();
		String qqnumber = qqEdit.getText().toString();
		String moblie = phoneEdit.getText().toString();
		String user_image = portraitPath;
		// Only an empty nickname stops the save; the other fields are sent as typed, including
		// empty ones.
		if (validateNickname(nickname)) {
			postUserInfo(nickname, birthday, address, qqnumber, moblie, sex, user_image);
		}
	}

	private void postUserInfo(String nickname, String birthday,
			String adddress, String qq, String mobile, String sex,
			String userimage) {
		// portraitFile is set only after a crop has succeeded. Without it, the current
		// image path or URL goes as plain text. With it, the file is uploaded as portrait.jpg
		// whatever its real extension.
		if (portraitFile == null) {
			OkHttpUtils.post().url("https://api.reader.example/newclient/edit_userinfo").tag(this)
					.addParams("user_id", UserSession.getUserId())
					.addParams("user_sign", UserSession.computeSign())
					.addParams("nick_name", nickname).addParams("sex", sex)
					.addParams("birthday", birthday)
					.addParams("address", adddress).addParams("qq", qq)
					.addParams("mobile", mobile)
					.addParams("user_image", userimage).build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
						}

						@Override
						public void onResponse(Object o) {
							handleResponse((String) o);
						}

						public void handleResponse(String o) {
							handleSaveResponse(o);
						}
					});
		} else {
			OkHttpUtils.post()
					.url("https://api.reader.example/newclient/edit_userinfo")
					.tag(this)
					.addParams("user_id", UserSession.getUserId())
					.addParams("user_sign", UserSession.computeSign())
					.addParams("nick_name", nickname).addParams("sex", sex)
					.addParams("birthday", birthday)
					.addParams("address", adddress).addParams("qq", qq)
					.addParams("mobile", mobile)
					.addFile("user_image", "portrait.jpg", portraitFile)
					.build().execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
						}

						@Override
						public void onResponse(Object o) {
							handleResponse((String) o);
						}

						public void handleResponse(String o) {
							handleSaveResponse(o);
						}
					});
		}
	}

	/**
	 * The server's msg is shown in every case: briefly on success and for longer on failure.
	 */
	private void handleSaveResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean flag = jsonObject.getBoolean("flag");
			String msg = jsonObject.getString("msg");
			if (flag) {
				ToastUtils.showShort(msg);
			} else {
				ToastUtils.showLong(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理拍照、相册选择和裁剪的返回结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Canceled or failed results are ignored, so a portrait change stops silently at that
		// step.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2:
				// Request 2 is the gallery; the picked image's URI is cropped.
				cropImage(data.getData());// 裁剪图片
				break;
			case 0:
				showCroppedPortrait();// 显示裁剪成功后的图片
				break;
			case 4:
				// Request 4 is the camera; the picture was written to cameraUri, so that file is
				// cropped.
				cropImage(cameraUri);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 打开摄像头
	 */
	private void openCamera() {
		// 检测存储卡是否存在
		String savePath = "";
		// Pictures are saved under CBBook/Camera on external storage, and the folder is created on
		// first use.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			savePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/CBBook/Camera/";
			File savedir = new File(savePath);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		}
		if (TextUtils.isEmpty(savePath)) {
			ToastUtils.showShort(getString(R.string.update_userimage_tips3));
		} else {
			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			// Names the file "cb" plus a 14-digit timestamp to the second plus ".jpg", so two
			// shots in the same second share a name.
			String fileName = "cb" + timeStamp + ".jpg";
			File out = new File(savePath, fileName);
			Uri uri = Uri.fromFile(out);
			cameraUri = uri;
			cameraPath = savePath + fileName;
			// EXTRA_OUTPUT makes the camera write to the file rather than return a thumbnail;
			// onActivityResult then reads cameraUri.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // set the image file
															// name
			startActivityForResult(intent, 4);
		}
	}

	private void cropImage(Uri data) {// 缩放为固定尺寸 最长边240*240px
		// Asks the system crop screen for a 1:1 region scaled to 240 by 240 pixels and written to
		// the file from createCropOutputUri; the result returns with request code 0.
		Intent intent = new Intent("com.android.camera.action.CROP"); //调用Android系统自带的一个图片剪裁页面  
		intent.setDataAndType(data, "image/*");  
		intent.putExtra("output", createCropOutputUri(data));  
		intent.putExtra("crop", "true"); //进行修剪  
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);  
		intent.putExtra("aspectY", 1);  
		// outputX outputY 是裁剪图片宽高  
		intent.putExtra("outputX", 240);  
		intent.putExtra("outputY", 240);  
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		startActivityForResult(intent, 0);  
	}

	private void openGallery() {// 打开相册
		// Before API 19 ACTION_GET_CONTENT is used, from then on ACTION_PICK on external images;
		// both paths return with request code 2.
		if (Build.VERSION.SDK_INT < 19) {
			Intent intent = new Intent();
			/* 使用Intent.ACTION_GET_CONTENT这个Action */
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			/* 取得相片后返回本画面 */
			startActivityForResult(Intent.createChooser(intent,
					getString(R.string.select_portrait)), 2);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			/* 取得相片后返回本画面 */
			startActivityForResult(Intent.createChooser(intent,
					getString(R.string.select_portrait)), 2);
		}
	}

	/** 截取图片后要存放的路径 */
	private Uri createCropOutputUri(Uri uri) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File savedir = new File(portraitDir);
			if (!savedir.exists()) {// 如果文件夹不存在则创建
				savedir.mkdirs();
			}
			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			// The source path is tried first as a nonstandard URI and then through the content
			// resolver, only to find its extension.
			String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);

			// 如果是标准Uri
			if (TextUtils.isEmpty(thePath)) {
				thePath = ImageUtils.getAbsoluteImagePath(EditPersonalData.this,
						uri);
			}
			String ext = FileUtil.getFileFormat(thePath);
			// Keeps the source's extension or falls back to jpg; for a source "photo.png" the
			// target is "cbread_crop_" plus a timestamp plus ".png" in the portrait folder.
			ext = TextUtils.isEmpty(ext) ? "jpg" : ext;
			String cropFileName = "cbread_crop_" + timeStamp + "." + ext;
			// Stored in the field as well as returned, because showCroppedPortrait reads cropUri
			// when the crop result arrives.
			cropUri = Uri.fromFile(new File(portraitDir + cropFileName));// 修改这个临时路径下的文件
		} else {
			ToastUtils.showShort(getString(R.string.update_userimage_tips2));
			return null;
		}
		return cropUri;
	}

	/** 显示图片到头像控件 */
	private void showCroppedPortrait() {
		// The crop file must exist at the crop output path. Otherwise a toast is shown and the old
		// portrait stays.
		if (cropUri == null || !new File(cropUri.getPath()).exists())
			ToastUtils.showShort(getString(R.string.update_userimage_tips4));
		else {
			portraitPath = cropUri.getPath();
			portraitFile = new File(portraitPath);
			// The thumbnail is limited to 240 by 240, the same size the crop asked for.
			portraitBitmap = ImageUtils.loadImgThumbnail(portraitPath, 240, 240);
			portraitView.setImageBitmap(portraitBitmap);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Runs before the switch so the new dialog opens on today's date.
		resetDateToToday();
		switch (id) {
		// Must equal dateDialogId, which onClick passes to showDialog.
		case 9527:
			datePickerDialog = new DatePickerDialog(this,
					android.app.AlertDialog.THEME_HOLO_LIGHT, dateSetListener,
					currentYear, currentMonth, currentDay);
			return datePickerDialog;
		default:
			return super.onCreateDialog(id);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// dateDialogShown starts true, so the first preparation, right after onCreateDialog set
		// today, skips the update; later showings reset the picker to today instead of the last
		// chosen date.
		if (!dateDialogShown) {
			resetDateToToday();
			switch (id) {
			case 9527:
				datePickerDialog.updateDate(currentYear, currentMonth,
						currentDay);
				break;
			default:
				break;
			}
		}
		dateDialogShown = false;
	}

	private void resetDateToToday() {
		// Month is zero-based as DatePickerDialog expects, so it is passed without adding one.
		calendar = Calendar.getInstance(Locale.CHINA);
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH);
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 昵称检测
	 */
	private boolean validateNickname(String strNickname) {
		boolean isValide = true;
		if (TextUtils.isEmpty(strNickname)) {
			isValide = false;
			ToastUtils.showShort(getString(R.string.personal_nickname_text));
		}
		return isValide;
	}

	/**
	 * The id links showDialog in onClick with onCreateDialog and onPrepareDialog.
	 */
	public int dateDialogId = 9527;
	public DatePickerDialog datePickerDialog;
	/**
	 * Cleared after every preparation, so only the first showing is skipped by onPrepareDialog.
	 */
	public boolean dateDialogShown = true;
	public int currentYear;
	public int currentMonth;
	public int currentDay;
	public Calendar calendar;
	public DatePickerDialog.OnDateSetListener dateSetListener;

}
