/*
 * Full-screen zoomable view of one image whose URL comes from the "bundle_key_images" extra.
 * Tapping the photo closes the screen. The save button writes what the view currently draws into
 * SAVE_DIR, in a file named after the URL's last path segment.
 */
package com.hw.cbread.world.bookbar.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.lib.utils.BitmapUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;

import java.io.IOException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CBPhotosActivity extends BaseActivity implements View.OnClickListener {

    public final static String SAVE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CBBook/Img/";

    TextView saveButton;
    private String imageUrl;
    PhotoView photoView;

    /**
     * Saves the view's drawing cache, so the file holds the image as the view renders it, at
     * quality 100. A toast confirms success, and an IOException is only printed.
     */
    private void savePhoto() {
        String filePath = SAVE_DIR + fileNameFromUrl(imageUrl); // 根据图片规则生成图片所放路径的完整名
        photoView.setDrawingCacheEnabled(true);
        Bitmap bitmap = photoView.getDrawingCache();
        try {
            BitmapUtils.saveBitmap(this, filePath, bitmap, 100);
            ToastUtils.showToast(getString(R.string.save_photo_true));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the text after the last '/': "a/b/pic.jpg" gives "pic.jpg". With no '/', lastIndexOf
     * returns -1, pos becomes 0 and the whole string is used.
     */
    private String fileNameFromUrl(String imgUrl) {
        // 获取图片的名称
        int pos = imgUrl.lastIndexOf('/') + 1;
        String fileName;
        if (pos == -1) {
            fileName = System.currentTimeMillis() + ".jpeg";
        } else {
            fileName = imgUrl.substring(pos);
        }
        return fileName;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_savepic) {
            savePhoto();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cbphotos);
        imageUrl = getIntent().getStringExtra("bundle_key_images");
    }

    @Override
    protected void initView() {
        photoView = (PhotoView) findViewById(R.id.photoview);
        saveButton = (TextView) findViewById(R.id.iv_savepic);
        ImageLoader.loadImage(imageUrl, photoView);
    }

    @Override
    protected void initData() {
        // A tap on the photo closes the screen; taps outside it do nothing.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }

            public void onOutsidePhotoTap() {
            }
        });
        saveButton.setOnClickListener(this);

    }

}
