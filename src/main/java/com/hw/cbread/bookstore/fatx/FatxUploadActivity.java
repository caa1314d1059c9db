/*
 * Lets the user type a text, pick photos from the gallery and pass them to UploadUtil with the
 * user id. The photos list mirrors the tiles in photoContainer, and the shared addItem placeholder
 * is kept at the end of both: each picked image removes it, appends the new item and appends it
 * again. photoCount counts picked photos and gates publishing. Picking goes through an ACTION_PICK
 * intent, and onActivityResult queries the media store for path and size, decodes a downsampled
 * bitmap and saves a copy through AppUtils.
 */
package com.hw.cbread.bookstore.fatx;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.AppConfig;
import com.hw.cbread.R;
import com.hw.cbread.utils.AppUtils;

import java.util.ArrayList;

public class FatxUploadActivity extends Activity implements TextWatcher {
	
	/**
	 * Removes the whole tile (target) from the container and the PhotoItem carried in the clicked
	 * view's tag (set in createItemView) from photos, then decrements photoCount.
	 */
	public class DeletePhotoClickListener implements OnClickListener {
		View target = null;
		public DeletePhotoClickListener(View target) {
			super();
			this.target = target;
		}
		@Override
		public void onClick(View v) {
			photoContainer.removeView(target);
			Object tag = v.getTag();
			if (tag instanceof PhotoItem) {
				removeItem((PhotoItem) tag);
			}
			photoCount--;
		}
	}

	/**
	 * Attached to the back image; clicking finishes the activity.
	 */
	public class AddPhotoClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}
	
	public class PublishClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Text alone never publishes; at least one picked photo is required. The list handed
			// to UploadUtil still ends with the addItem placeholder.
			if (photoCount > 0) {
				String text = contentEdit.getText().toString();
				if (text == null) {
					text = "";
				}
				text = text.trim();
				UploadUtil.photos = photos;
				UploadUtil.upload(userId, text, callback);
			}
		}
	}

	public class PhotoClickListener implements OnClickListener {
		private PhotoItem item;
		public PhotoClickListener(PhotoItem item) {
			super();
			this.item = item;
		}
		@Override
		public void onClick(View v) {
			// Only the placeholder tile opens the picker; taps on photo tiles do nothing.
			if (item != null && item.addButton) {
				openImagePicker();
			}
		}
	}

	ImageView backImage;
	TextView backText;
	TextView publishText;
	EditText contentEdit;
	ArrayList<PhotoItem> photos;
	private final int maxPhotos = 9;
	/**
	 * Number of picked photos, not counting the placeholder.
	 */
	int photoCount = 0;
	String userId = "";
	HorizontalScrollView photoScroll = null;
	LinearLayout photoContainer = null;
	PhotoItem addItem = null;
	View addView = null;
	
	UploadCallback callback = new UploadCallbackImpl(this);
	
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.imageView1);
		backImage.setOnClickListener(new AddPhotoClickListener());
		backText = (TextView) findViewById(R.id.textView1);
		backText.setText("返回");
		publishText = (TextView) findViewById(R.id.textScan);
		publishText.setText("发布");
		publishText.setTextColor(getResources().getColor(R.color.color_title2));
		publishText.setOnClickListener(new PublishClickListener());
		contentEdit = (EditText) findViewById(R.id.editTextUpload);
		contentEdit.addTextChangedListener(this);
		photoScroll = (HorizontalScrollView) findViewById(R.id.photosScrollView);
		photoContainer = (LinearLayout) findViewById(R.id.photosContainer);
		addItem = new PhotoItem();
		addItem.addButton = true;
		// photos holds only the placeholder, so size 1 makes createItemView show the "no picture"
		// image.
		photos.add(addItem);
		addView = createItemView(addItem);
		photoContainer.addView(addView);
	}
	
	final View createItemView(PhotoItem item) {
		View itemView = LayoutInflater.from(this).inflate(R.layout.fatx_upload_photo_item, null);
		ImageView photoImage = (ImageView) itemView.findViewById(R.id.photoImageView);
		
		// With only the placeholder present (size ≤ 1) the plus tile shows the no-picture image;
		// once a photo exists it shows the add-photo icon and photo tiles show their bitmap.
		if (photos.size() <= 1) {
			if (item.addButton) {
				photoImage.setImageResource(R.drawable.icon_fatx_upload_nopic);
			}
		} else {
			// 加号图
			if (item.addButton) {
				photoImage.setImageResource(R.drawable.icon_fatx_upload_addphoto);
			} else {
				photoImage.setImageBitmap(item.bitmap);
			}
		}
		photoImage.setOnClickListener(new PhotoClickListener(item));
		View deleteView = itemView.findViewById(R.id.deleteImageView);
		// Only photo tiles get a visible delete button; its tag carries the item for
		// DeletePhotoClickListener.
		if (!item.addButton) {
			deleteView.setVisibility(View.VISIBLE);
			deleteView.setTag(item);
			deleteView.setOnClickListener(new DeletePhotoClickListener(itemView));
		} else {
			deleteView.setVisibility(View.INVISIBLE);
		}
		return itemView;
	}
	
	final void openImagePicker() {
		Intent imagePick = new Intent(Intent.ACTION_PICK, null);
		imagePick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// onActivityResult switches on resultCode only, so request code 1 is not checked.
		startActivityForResult(imagePick, 1);
	}
	
	protected void removeItem(PhotoItem item) {
		if (photos != null && item != null) {
			photos.remove(item);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK:
			try {
				Uri imageUri = data.getData();
				String imageName = "";
				String imagePath = "";
				// 列依次为 id、路径、大小、文件名
				Cursor cursor = getContentResolver().query(imageUri, new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME }, null, null, null);
				cursor.moveToFirst();
				cursor.getString(0);
				
				imagePath = cursor.getString(1);
				
				String sizeString = cursor.getString(2);
				
				imageName = cursor.getString(3);
				int size = 0;
				boolean compress = false;
				try {
					size = Integer.parseInt(sizeString);
					// Files over 204800 bytes (200 KB) are downsampled; an unparsable size leaves
					// size 0 and no compression.
					if (size > 204800) {
						compress = true;
					}
				} catch (Exception ex) {
					size = 0;
				}
		
				cursor.close();
				
				BitmapFactory.Options opts = new BitmapFactory.Options();// 位图参数
				opts.inJustDecodeBounds = false;
				opts.inSampleSize = 1;
				if (compress) {
					// Integer division: a 700000-byte file gives 3, while anything from 204801 to
					// 409599 bytes gives 1, which means no reduction.
					opts.inSampleSize = size / 204800; 
				}
				Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
				AppUtils.saveImage(bitmap, imageName);
				// 移除加号
				photoContainer.removeView(addView);
				photos.remove(addItem);
				// 新照片
				PhotoItem item = new PhotoItem();
				item.bitmap = bitmap;
				item.addButton = false;
				if (compress) {
					// Compressed photos point to the same name under AppConfig.cachePhotoPath;
					// uncompressed ones keep the media store path.
					item.path = AppConfig.cachePhotoPath + imageName;
				} else {
					item.path = imagePath;
				}
				photos.add(item);
				// 加号
				addItem.addButton = true;
				photos.add(addItem);
				
				photoContainer.addView(createItemView(item));
				// A fresh placeholder view is built because photos now holds at least two items,
				// so it shows the add-photo icon.
				addView = createItemView(addItem);
				photoContainer.addView(addView);
				photoCount++;
				
				if (photoCount > 0) {
					if (publishText != null) {
						publishText.setTextColor(getResources().getColor(R.color.color_title2_2));
					}
				} else {
					publishText.setTextColor(getResources().getColor(R.color.color_title2));
				}
			} catch (Exception ex) {
			}
			break;
			default:
				break;
		}
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {;}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Color follows only the latest edit: an insertion (count > 0) sets the active color, and
		// a pure deletion sets the inactive one.
		if (count > 0 && publishText != null) {
			publishText.setTextColor(getResources().getColor(R.color.color_title2_2));
		} else {
			publishText.setTextColor(getResources().getColor(R.color.color_title2));
		}
	}
	@Override
	public void afterTextChanged(Editable s) {;}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fatx_upload);
		// The launching intent must carry extras, or getExtras() returns null and this line
		// throws.
		userId = getIntent().getExtras().getString("userId");
		photos = new ArrayList<PhotoItem>();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (publishText != null) {
			publishText.setTextColor(getResources().getColor(R.color.color_title2_2));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes the activity, discarding any picked photos and text.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
