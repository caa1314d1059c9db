/*
 * The second registration step. The user picks a gender, enters a nickname and a password, must
 * tick the disclaimer box, and submits; the data is posted and the screen closes on success.
 * Tapping the avatar opens a camera or gallery choice. The result comes into onActivityResult as
 * request 4 or 2, goes to cropImage, and returns as request 0 to start uploadPortrait. cameraUri,
 * cropFilePath and cropFile are fields because they must last between these separate activity
 * results, and CompleteData_ fills the view fields when the content view is set.
 */
package com.hw.cbread.activity;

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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.basic.webview.WebViewActivity;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.utils.FileUtil;
import com.hw.cbread.utils.ImageUtils;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.UserSession;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善资料
 */
public class CompleteData extends BaseActivity implements View.OnClickListener {

	TextView titleText;
	ImageView backButton;
	TextView registerButton;
	TextView manButton;
	TextView womanButton;
	EditText nicknameEdit;
	CleanEditText passwordEdit;
	CheckBox showPasswordCheck;
	TextView reliefButton;
	CheckBox reliefCheck;
	CircleImageView userImage;

	/**
	 * Sent as-is with the registration; it stays the string Null unless a gender button is tapped,
	 * which sets M or W.
	 */
	private String sex = "Null";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_completedata;
	}

	@Override
	protected void initData() {
		// Fills this class's own context field, which the dialog, the intents and the device id
		// lookup use.
		context = this;
	}

	@Override
	protected void initView() {
		titleText.setText(getString(R.string.register_second_text));
		registerButton.setText(getString(R.string.register_text));
	}

	@Override
	protected void initListener() {
		// 资料
		manButton.setOnClickListener(this);
		womanButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		userImage.setOnClickListener(this);
		reliefButton.setOnClickListener(this);
		// 是否显示密码
		showPasswordCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Showing the password switches to HideReturnsTransformationMethod and
						// then puts the cursor back at the end of the text.
						if (isChecked) {
							passwordEdit
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());
							passwordEdit.setSelection(passwordEdit.length());
						} else {
							passwordEdit
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
						}

					}
				});
	}

	@Override
	protected void loadData() {
		// 空实现
	}

	/**
	 * 完善资料
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		/**
		 * 选择性别
		 */
		case R.id.tv_completedata_man:
			manButton.setSelected(true);
			womanButton.setSelected(false);
			sex = "M";
			break;

		case R.id.tv_completedata_woman:
			manButton.setSelected(false);
			womanButton.setSelected(true);
			sex = "W";
			break;
		/**
		 * 完成资料
		 */
		// 免责申明
		case R.id.tv_completedata_relief:
			startActivity(new Intent(context, WebViewActivity.class)
					.putExtra("linkurl", "http://hd.novel.example/mianze"));
			break;
		// 提交注册信息
		case R.id.tv_title_register:
			// Registration needs the disclaimer box ticked; otherwise only a toast is shown.
			if (reliefCheck.isChecked())
				submitRegister();
			else {
				ToastUtils.showShort(getString(R.string.relief_toast));
			}
			break;
		/**
		 * 头像编辑
		 */
		case R.id.iv_userimage:
			// Dialog item 0 is the camera and item 1 the gallery, in the same order as the two
			// strings.
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					context).setItems(
					new String[] { getString(R.string.userimage_camera),
							getString(R.string.userimage_gallery) },
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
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
		}
	}

	/**
	 * 注册
	 */
	private void submitRegister() {
		String nickname = nicknameEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		// register is only called when checkInput returns true.
		if (checkInput(nickname, password)) {
			register(nickname, password, sex);
		}
	}

	/**
	 * 检查输入
	 * 
	 * @param nickname
	 * @param password
	 * @return 输入是否合法
	 */
	private boolean checkInput(String nickname, String password) {
		// The checks run in order and stop at the first failure with a single toast: empty
		// nickname, empty password, then a length outside 6 to 30 inclusive. For example, a
		// 5-character password fails and a 30-character one passes.
		if (TextUtils.isEmpty(nickname)) {
			ToastUtils
					.showShort(getString(R.string.completedata_nickname_text));
		} else if (TextUtils.isEmpty(password)) {
			ToastUtils.showShort(getString(R.string.login_tips4));
		} else if (!(password.length() >= 6 && password.length() <= 30))
			ToastUtils.showShort(getString(R.string.login_tips6));
		else
			return true;
		return false;
	}

	/**
	 * 提交资料
	 * 
	 * @param nickname
	 * @param password
	 * @param sex
	 */
	private void register(String nickname, String password, String sex) {
		// Posts the profile with the session user id and sign. pass_sign is KeyboardUtils.md5 over
		// the user id followed directly by the password; for example, id 12 and password abcdef
		// hash the text 12abcdef.
		OkHttpUtils
				.post()
				.url("https://api.novel.example/newclient/mobile_password")
				.tag(this)
				.addParams("user_id", UserSession.getUserId())
				.addParams("user_sign", UserSession.computeSign())
				.addParams("nick_name", nickname)
				.addParams("password", password).addParams("sex", sex)
				.addParams(
						"pass_sign",
						KeyboardUtils.md5(UserSession.getUserId() + password))
				.build().execute(new ResponseCallback() {
					@Override
					public void onResponse(Object response) {
						handleRegisterResponse((String) response);
					}
				});
	}

	/**
	 * 处理结果
	 * 
	 * @param response
	 */
	private void handleRegisterResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean flag = jsonObject.getBoolean("flag");
			String msg = jsonObject.getString("msg");
			// On success a toast is shown and the screen finishes; otherwise the server's msg is
			// shown and the form stays open.
			if (flag) {
				ToastUtils.showShort(getString(R.string.register_successful_text));
				this.finish();
			} else {
				ToastUtils.showShort(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private Context context;
	/**
	 * Worked out once when the class loads, from the external storage root; getCropUri writes the
	 * crop files here.
	 */
	private static final String PORTRAIT_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/CBBook/Portrait/";
	private String cameraFilePath;
	private Uri cropUri;
	/**
	 * Set by openCamera and read when request 4 returns, because the capture writes its image to
	 * this file.
	 */
	private Uri cameraUri;
	/**
	 * Kept until the upload succeeds, so handleUploadResponse can show it in userImage.
	 */
	private Bitmap portraitBitmap;
	private String cropFilePath;
	private File cropFile;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, and other results are ignored. Request codes 4 (camera) and 2
		// (gallery) both lead to cropImage, and 0 is the crop result that starts the upload.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 0:
				uploadPortrait();
				break;
			case 2:
				cropImage(data.getData());
				break;
			case 4:
				cropImage(cameraUri);
				break;
			}
	}

	// 打开相机拍照
	private void openCamera() {
		// An empty savePath means storage is not mounted; the check below relies on this.
		String savePath = "";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			savePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/CBBook/Camera/";
			File savedir = new File(savePath);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		}

		// 没有挂载SD卡，无法保存文件
		if (TextUtils.isEmpty(savePath)) {
			ToastUtils.showShort(getString(R.string.update_userimage_tips3));
			return;
		}
		// The file is named cb, then the time as yyyyMMddHHmmss to the second, then .jpg, inside
		// the Camera folder.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		String fileName = "cb" + timeStamp + ".jpg";// 照片命名
		File out = new File(savePath, fileName);
		Uri uri = Uri.fromFile(out);
		cameraUri = uri;
		cameraFilePath = savePath + fileName;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, 4);
	}

	// 打开系统资源选择图片
	private void openGallery() {
		Intent intent;
		// Before KitKat the generic GET_CONTENT picker is used; from KitKat on it picks from the
		// external media store. Both return with request code 2.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent();
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(intent,
							getString(R.string.select_portrait)), 2);
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(intent,
							getString(R.string.select_portrait)), 2);
		}
	}

	// 裁剪图片
	private void cropImage(Uri uri) {
		// Asks for a 1:1 crop box scaled to 240 by 240, written to the file from getCropUri; the
		// result comes back as request code 0.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCropUri(uri));// 保存Uri，并返回
		intent.putExtra("crop", "true");
		// 裁剪框比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 输出图片大小
		intent.putExtra("outputX", 240);
		intent.putExtra("outputY", 240);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		startActivityForResult(intent, 0);
	}

	// 获取裁剪之后的保存Uri
	private Uri getCropUri(Uri sourceUri) {
		// Besides returning the URI, this sets cropFilePath, cropFile and cropUri, which
		// uploadPortrait reads later.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File savedir = new File(PORTRAIT_DIR);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}

			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			String cropFileName = "";

			// 取得原来的文件路径，用于确定文件格式
			String tmpPath = ImageUtils
					.getAbsolutePathFromNoStandardUri(sourceUri);
			// Falls back to ImageUtils.getAbsoluteImagePath when the first lookup gives no path.
			if (TextUtils.isEmpty(tmpPath))
				tmpPath = ImageUtils.getAbsoluteImagePath(this, sourceUri);

			String fileFormat = FileUtil.getFileFormat(tmpPath);
			// The crop keeps the extension that FileUtil.getFileFormat reports for the source
			// path, and uses jpg when that is empty.
			if (TextUtils.isEmpty(fileFormat)) {
				fileFormat = "jpg";
			}

			cropFileName = "cbread_crop_" + timeStamp + "." + fileFormat;

			cropFilePath = PORTRAIT_DIR + cropFileName;
			cropFile = new File(cropFilePath);
			cropUri = Uri.fromFile(cropFile);

			return cropUri;
		}
		// 没有挂载SD卡，无法保存文件
		ToastUtils.showShort(getString(R.string.update_userimage_tips2));
		// Returns null, after the toast, when storage is not mounted.
		return null;
	}

	private void uploadPortrait() {
		// cropFilePath is tested first, so cropFile is only touched once getCropUri has set it.
		if (!TextUtils.isEmpty(cropFilePath) && cropFile.exists()) {
			// The thumbnail is loaded at 240 by 240, the same size the crop asked for.
			portraitBitmap = ImageUtils.loadImgThumbnail(cropFilePath, 240,
					240);
		} else {
			ToastUtils.showShort(getString(R.string.update_userimage_tips1));
		}
		if (portraitBitmap != null) {
			// Sends the crop file itself as user_image, not the bitmap, together with the device
			// id and devos 1.
			OkHttpUtils.post().url("http://api.novel.example/Client/head_img_up").tag(this)
					.addParams("user_id", UserSession.getUserId())
					.addParams("user_sign", UserSession.computeSign())
					.addFile("user_image", "portrait.jpg", cropFile)
					.addParams("devid", KeyboardUtils.getDeviceId(context))
					.addParams("devos", "1").build()
					.execute(new StringCallback() {
						@Override
						public void onResponse(Object response) {
							handleUploadResponse((String) response);
						}

						@Override
						public void onError(Call call, Exception e) {

						}
					});
		}
	}

	private void handleUploadResponse(String response) {
		try {
			JSONObject responseObject = new JSONObject(response);
			boolean flag = responseObject.getBoolean("flag");
			// The avatar view changes only after the server confirms, using the bitmap loaded
			// before the upload.
			if (flag) {
				userImage.setImageBitmap(portraitBitmap);
				ToastUtils
						.showShort(getString(R.string.update_userimage_true));
			} else {
				String msg = responseObject.getString("msg");
				ToastUtils.showShort(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
