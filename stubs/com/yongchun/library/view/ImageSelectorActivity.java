// Stand-in for the image selector library (com.yongchun.library.view): a screen listing the
// device's pictures (MediaStore, newest first) in a grid, opened by start() for result REQUEST_IMAGE.
// MODE_MULTIPLE: taps toggle up to maxSelectNum pictures and the done button returns them;
// MODE_SINGLE: a tap returns that picture. With enableCamera the first cell takes a photo, which is
// returned as picked. The result holds the file paths, an ArrayList<String> under REQUEST_OUTPUT.
// enablePreview and enableCrop are taken but offer nothing here (the app passes false for both).
// Declare it in the manifest: <activity android:name="com.yongchun.library.view.ImageSelectorActivity"/>.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    public static final int REQUEST_IMAGE = 66;
    public static final int REQUEST_CAMERA = 67;
    public static final String REQUEST_OUTPUT = "outputList";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private static final String EXTRA_MAX = "MaxSelectNum";
    private static final String EXTRA_MODE = "SelectMode";
    private static final String EXTRA_CAMERA = "ShowCamera";
    private static final String EXTRA_PREVIEW = "EnablePreview";
    private static final String EXTRA_CROP = "EnableCrop";

    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxSelectNum;
    private int mode;
    private boolean camera;
    private Uri cameraUri;
    private TextView done;
    private BaseAdapter adapter;

    public static void start(Activity activity, int maxSelectNum, int mode, boolean enablePreview,
                             boolean enableCamera, boolean enableCrop) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class)
                .putExtra(EXTRA_MAX, maxSelectNum).putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_PREVIEW, enablePreview).putExtra(EXTRA_CAMERA, enableCamera)
                .putExtra(EXTRA_CROP, enableCrop);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX, 9);
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_MULTIPLE);
        camera = getIntent().getBooleanExtra(EXTRA_CAMERA, true);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF393A3E);
        int pad = dp(12);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setPadding(pad, pad, pad, pad);
        done = new TextView(this);
        done.setTextColor(Color.WHITE);
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!selected.isEmpty()) finishWith(selected);
            }
        });
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(done);
        done.setVisibility(mode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
        showCount();

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCell(position);
            }
        });
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) images.add(path);
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + maxSelectNum + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void onCell(int position) {
        if (camera && position == 0) {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(capture, REQUEST_CAMERA);
            return;
        }
        String path = images.get(camera ? position - 1 : position);
        if (mode == MODE_SINGLE) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else if (selected.remove(path)) {
            showCount();
        } else if (selected.size() >= maxSelectNum) {
            Toast.makeText(this, "最多选择" + maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
            showCount();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) return;
        String path = null;
        Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        if (resultCode == RESULT_OK && path != null) {
            ArrayList<String> taken = new ArrayList<>(selected);
            taken.add(path);
            finishWith(taken);
        } else {
            getContentResolver().delete(cameraUri, null, null);
        }
        cameraUri = null;
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, paths));
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override public int getCount() {
            return images.size() + (camera ? 1 : 0);
        }

        @Override public Object getItem(int position) {
            return camera && position == 0 ? null : images.get(camera ? position - 1 : position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : dp(120);
            if (camera && position == 0) {
                TextView cell = new TextView(ImageSelectorActivity.this);
                cell.setText("拍摄照片");
                cell.setGravity(Gravity.CENTER);
                cell.setBackgroundColor(Color.DKGRAY);
                cell.setTextColor(Color.WHITE);
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                return cell;
            }
            ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageSelectorActivity.this);
            cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = (String) getItem(position);
            cell.setColorFilter(selected.contains(path) ? 0x88000000 : 0);
            Glide.with(ImageSelectorActivity.this).load(new File(path)).centerCrop().into(cell);
            return cell;
        }
    }
}
