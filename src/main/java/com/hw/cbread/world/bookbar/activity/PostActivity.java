/*
 * Lets the user write a new post for a book bar: a title field, a rich-text body with a formatting
 * popup, and a grid of attached pictures. Pictures come from two paths. The gallery selector
 * returns with request code 66. The camera uses request code 4 and goes through the crop screen,
 * which calls back into onClipped. Both paths add the picture through the adapter and refresh the
 * two count labels from imageList. On post, checkInput gates submitPost. submitPost links each
 * picture into the body HTML, downsamples and re-saves each file as JPEG, and sends one multipart
 * map under flag -1. Any API success shows a toast and closes the screen.
 */
package com.hw.cbread.world.bookbar.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.example.world.R;
import com.example.world.binding.NewActivityPostBinding;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.clipimage.ClipPictureActivity;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.utils.UriUtils;
import com.hw.cbread.world.bookbar.adapter.PostImageGridAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.PostImage;
import com.hw.cbread.world.widgets.RichEditor;
import com.hw.cbread.world.widgets.TextFormatPopup;
import com.umeng.analytics.MobclickAgent;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostActivity extends BaseNetActivity<IBookBar, String> implements View.OnClickListener, ClipPictureActivity.OnClipListener,
        PostImageGridAdapter.DeletePhotoListener, PostImageGridAdapter.SelectPhotoListener,
        RichEditor.OnTextChangeListener {

    /**
     * Built over imageList, which is passed in as its data. The count labels read imageList.size()
     * right after each addImage or removeImage call.
     */
    private PostImageGridAdapter adapter;
    private NewActivityPostBinding binding;
    private List<PostImage> imageList;
    /**
     * File URI given to the camera as its output target. It is read back when the camera result
     * has no "data" extra.
     */
    private Uri cameraUri;
    /**
     * Form fields for one submit, keyed by field name. It is cleared and refilled on every submit,
     * so parts from an earlier attempt never remain.
     */
    private Map<String, RequestBody> requestBodies;
    /**
     * Taken from the "barid" intent extra and sent as the bar_id field.
     */
    private String barId;
    private Context context;

    TextFormatPopup popupWindow;
    InputMethodManager inputManager;
    View popupView;

    @Override
    public void onApiSuccess(int flag, String result) {
        // Every success goes here whatever the flag. The only request this screen issues uses -1.
        onPostSuccess(flag, result);
    }

    @Override
    protected void initView() {
        // The binding must exist before loadData runs, because every later step reaches views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.new_activity_post);
    }

    @Override
    protected void loadData() {
        // Order matters: initData creates imageList before initEditor builds the adapter over it,
        // and bindListeners then registers on that adapter.
        initData();
        initEditor();//初始化控件 方法和样式
        bindListeners();
    }

    protected void initData(){
        this.context = this;
        inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imageList = new ArrayList<>();
        requestBodies = new HashMap<>();
        barId = getIntent().getStringExtra("barid");
    }

    private void initEditor() {
        binding.editor.setPlaceholder("请输入正文");

        adapter = new PostImageGridAdapter(this, imageList);
        binding.postGrid.setAdapter(adapter);
        //PopupMenu 自定义样式 popup

        popupView = getLayoutInflater().inflate(R.layout.popupwindow_txt_type, null);
        popupWindow = new TextFormatPopup(this, popupView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each formatting button calls one editor style method and then closes the popup.
                // A click on any other id leaves the popup open.
                int i1 = v.getId();
                if (i1 == R.id.iv_bold) {
                    binding.editor.setBold();
                    popupWindow.dismiss();

                } else if (i1 == R.id.iv_italic) {
                    binding.editor.setItalic();
                    popupWindow.dismiss();

                } else if (i1 == R.id.iv_deltet_txt) {
                    binding.editor.setStrikeThrough();
                    popupWindow.dismiss();

                } else if (i1 == R.id.iv_quote) {
                    binding.editor.setBlockquote();
                    popupWindow.dismiss();

                } else if (i1 == R.id.iv_h1) {
                    binding.editor.setHeading(1);
                    popupWindow.dismiss();

                } else if (i1 == R.id.iv_h2) {
                    binding.editor.setHeading(2);
                    popupWindow.dismiss();

                } else if (i1 == R.id.iv_h3) {
                    binding.editor.setHeading(3);
                    popupWindow.dismiss();

                } else if (i1 == R.id.iv_h4) {
                    binding.editor.setHeading(4);
                    popupWindow.dismiss();
                }
            }
        });

    }

    private void bindListeners() {
        binding.keyboardButton.setOnClickListener(this);
        binding.closeText.setOnClickListener(this);
        binding.postText.setOnClickListener(this);
        binding.pictureLayout.setOnClickListener(this);
        binding.sizeTypeButton.setOnClickListener(this);
        binding.undoButton.setOnClickListener(this);
        binding.redoButton.setOnClickListener(this);
        binding.editor.setOnTextChangeListener(this);
        binding.titleInput.setOnClickListener(this);

        adapter.setDeleteListener(this);
        adapter.setSelectListener(this);
        binding.titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = binding.titleInput.getText().toString();
                // A title that begins with a space is cleared entirely, not trimmed: typing " a"
                // empties the field. The setText("") call fires this watcher again, but an empty
                // string does not start with a space, so it stops there.
                if (content.startsWith(" ")) {
                    binding.titleInput.setText("");
                }
            }
        });

        binding.editor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the editor still gets focus and
                // places the cursor. The only side effects are the event log and hiding the
                // picture grid.
                MobclickAgent.onEvent(context, "um_event_post_content");
                binding.postGrid.setVisibility(View.GONE);
                return false;
            }
        });

        binding.titleInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.postGrid.setVisibility(View.GONE);
                return false;
            }
        });

        // A static registration: the crop screen started from onActivityResult reports its output
        // through onClipped on this instance.
        ClipPictureActivity.setOnClipListener(this);//裁剪
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_keyboard) {
            // Toggles the soft keyboard and hides the picture grid, so the keyboard and the grid
            // are not shown together.
            inputManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
            binding.postGrid.setVisibility(View.GONE);
        } else if (i == R.id.iv_undo) {
            binding.editor.undo();
        } else if (i == R.id.iv_redo) {
            binding.editor.redo();
        } else if (i == R.id.iv_sizetype) {
            showFormatPopup(v);
        } else if (i == R.id.ly_picture) {
            // The picture button does the reverse: it closes the keyboard and shows the grid.
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            binding.postGrid.setVisibility(View.VISIBLE);
            binding.editor.setFocusable(true);
        } else if (i == R.id.tv_close) {
            finish();
        } else if (i == R.id.tv_post) {
            // Nothing is sent unless both the title and the body pass checkInput.
            if (checkInput(binding.titleInput, binding.editor))
                submitPost();
        } else if (i == R.id.ed_input_title) {
            MobclickAgent.onEvent(context, "um_event_post_theme");
            binding.postGrid.setVisibility(View.GONE);
        }
    }

    private void showFormatPopup(View v) {
        if (popupWindow != null) {
            // Uses the popup content's measured size to place it centred above the button. For a
            // button at x=100 that is 60 wide and a popup 200 wide, x = 100 + 30 - 100 = 30, and y
            // is the button's top minus the popup height.
            int w = popupView.getMeasuredWidth();
            int h = popupView.getMeasuredHeight();
            int[] location = new int[2];
            if (v != null) {
                v.getLocationOnScreen(location);
            }
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, (location[0] + v.getWidth() / 2) - w
                    / 2, location[1] - h);
        }


    }
    /*
  获取插入文件contentType类型
   */

    private String getContentType(String path) {
        // Looks up a MIME type for the URL-encoded path in the JDK file-name map. It falls back to
        // application/octet-stream when the map has no entry. The only caller passes
        // "portrait.jpg".
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = null;
        try {
            contentType = fileNameMap.getContentTypeFor(URLEncoder
                    .encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    //post
    private void submitPost() {
        int lenth = imageList.size();
        String newbody = binding.editor.getHtml();
        String imgUrl;
        StringBuilder sb = new StringBuilder(newbody);
        // The picture at index i is referenced in the body as IMG_photo{i}.jpg. With two pictures,
        // links to IMG_photo0.jpg and IMG_photo1.jpg follow the editor HTML, each followed by two
        // line breaks.
        for (int i = 0; i < lenth; i++) {
            imgUrl = "IMG_photo" + i + ".jpg";
            sb.append("\n").append("<a href=\"").append(imgUrl).append("\"><img src =\"").append(imgUrl).append("\" width = \"100%\" alt = \"picture\" ></a>").append("</br></br>");
        }

        RequestBody m_userid = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody m_user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody m_bar_id = RequestBody.create(MultipartBody.FORM, barId);

        RequestBody m_title = RequestBody.create(MultipartBody.FORM, binding.titleInput.getText().toString());

        RequestBody m_content = RequestBody.create(MultipartBody.FORM, sb.toString());
        // The shared map is cleared first, so part keys from a previous submit are never sent
        // again.
        requestBodies.clear();
        requestBodies.put("user_id", m_userid);
        requestBodies.put("user_sign", m_user_sign);
        requestBodies.put("bar_id", m_bar_id);
        requestBodies.put("title", m_title);
        requestBodies.put("content", m_content);
        // add another part within the multipart request

        MediaType mediaType = MediaType.parse(getContentType("portrait.jpg"));
        // Each picture is downsampled, written to a new file named from the current millis plus
        // its index, and sent as its own part.
        for (int i = 0; i < lenth; i++) {
            String temp = imageList.get(i).getImageurl().getPath();
            Bitmap bitmap = decodeSampledBitmap(temp);
            File picturefile;
            try {
                picturefile = saveBitmap(bitmap, String.valueOf(System.currentTimeMillis()) + i + ".jpg");
                RequestBody fileBody = RequestBody.create(mediaType, picturefile);
                // The key closes the quoted part name and adds a filename. Placed inside
                // name="...", the key for i=0 reads name="photo0"; filename="photo0.jpg".
                requestBodies.put("photo" + i + "\"; filename=\"" + "photo" + i + ".jpg", fileBody);
            } catch (IOException e) {
                // If saving fails, that picture's part is left out and the loop goes on with the
                // next index.
                e.printStackTrace();
            }
        }

        //客户端自己发帖接口
        request(-1, api.bookbarPost(requestBodies));

    }

    private Bitmap decodeSampledBitmap(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // Two decodes happen here. The first only reads the image bounds into outWidth and
        // outHeight.
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        // With inJustDecodeBounds set, this call allocates no pixels, and its return value is
        // replaced by the second decode.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
//缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Scale factor comes from the longer side: landscape is compared with 480, portrait with
        // 800. For 2400x1200, be = 2400/480 = 5. Square images are compared with 480.
        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the factor at least 1. For a 500x300 image, be = (int)(500/480) = 1.
        if (be <= 0)
            be = 1;
        // BitmapFactory rounds inSampleSize down to a power of two. A computed 5 therefore decodes
        // at 1/4 size: a 2400x1200 image comes out at 600x300.
        newOpts.inSampleSize = be;//设置采样率

        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;//该模式是默认的,可不设
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;//当系统内存不够时候图片自动被回收
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * Writes the bitmap as JPEG at quality 80 into the CBBook/Img folder of external storage,
     * creating the folder if needed. An existing file with the same name is overwritten.
     */
    public File saveBitmap(Bitmap bm, String fileName) throws IOException {
        String path = Environment.getExternalStorageDirectory().getPath() + "/CBBook/Img/";
        File dirFile = new File(path);

        if (!dirFile.exists()) {
            dirFile.mkdirs();//文件夹不存在则创建
        }

        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();

        return myCaptureFile;
    }

    private boolean checkInput(EditText title, RichEditor content) {

        // The title is checked first, so at most one toast shows. The body test uses the raw
        // editor HTML, not the stripped text.
        if (TextUtils.isEmpty(title.getText().toString())) {
            ToastUtils.showToast("请输入标题哦。");
            return false;
        } else if (TextUtils.isEmpty(content.getHtml())) {
            ToastUtils.showToast("贴都发了，正文说点啥吧");
            return false;
        }
        return true;
    }

    /**
     * 正文内容变化时更新字数
     */
    @Override
    public void onTextChange(String text) {
        //替换所有html标签  再获取纯文本字数
        binding.byteText.setText(getString(R.string.tv_txt_byte, String.valueOf(stripHtml(text).length())));
    }

    /**
     * （删）点击事件实现
     * @param position 图片下标
     */
    @Override
    public void onDeletePhoto(int position) {
        // Both count labels always show the same number. The picture background is hidden only
        // when the last picture is removed.
        adapter.removeImage(position);
        binding.pictureNumText.setText(String.valueOf(imageList.size()));
        binding.pictureCountText.setText(String.valueOf(imageList.size()));

        if (imageList.size() == 0)
            binding.pictureBg.setVisibility(View.GONE);
    }

    /**
     * （添加）点击事件实现
     */
    @Override
    public void onSelectPhoto() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        String[] menuItem = {getString(R.string.userimage_camera),
                getString(R.string.userimage_gallery)};
        alertDialog.setItems(menuItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Menu item 0 opens the camera and item 1 opens the gallery. Any other index does
                // nothing.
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
    }

    private void openGallery() {
        // Asks the selector for at most 6 minus the pictures already attached. Its result comes
        // back as request code 66.
        ImageSelectorActivity.start(PostActivity.this, 6 - imageList.size(), 1, false, true, false);
    }

    private void openCamera() {
        // savePath stays empty when external storage is not mounted, and an empty path selects the
        // toast branch below.
        String savePath = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CBBook/Camera/";
            File saveDir = new File(savePath);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
        }
        if (TextUtils.isEmpty(savePath)) {
            Toast.makeText(this, "无法保存照片，请检查SD卡是否挂载",
                    Toast.LENGTH_SHORT).show();
        } else {
            String cacheFilename;
            // The file name has one-second resolution, so two shots taken in the same second get
            // the same name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String timeStamp = dateFormat.format(new Date());
            cacheFilename = "cb" + timeStamp + ".jpg";
            File out = new File(savePath, cacheFilename);
            cameraUri = Uri.fromFile(out);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Request code 4 is handled in onActivityResult.
            startActivityForResult(intent, 4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 66:
                    // Each returned file path becomes a file URI and is added to the grid. The
                    // labels are then updated once for the whole batch.
                    List<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
                    for (String path : outputList) {
                        PostImage postImage = new PostImage();
                        postImage.setImageurl(Uri.fromFile(new File(path)));
                        adapter.addImage(postImage);
                    }

                    binding.pictureNumText.setText(String.valueOf(imageList.size()));
                    binding.pictureCountText.setText(String.valueOf(imageList.size()));

                    binding.pictureBg.setVisibility(View.VISIBLE);
                    MobclickAgent.onEvent(context, "um_event_post_image");
                    break;
                case 4:
                    Uri uri;
                    // Without a "data" extra, the camera wrote the full image to cameraUri.
                    // Otherwise the URI the result carries is used.
                    if (data == null || !data.hasExtra("data")) {
                        uri = cameraUri;
                    } else {
                        uri = data.getData();
                    }

                    String path = UriUtils.getPath(PostActivity.this, uri);
                    // The camera picture is not added here; it is added only after cropping, in
                    // onClipped.
                    ClipPictureActivity.start(PostActivity.this, path, 130, 90);

                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClipped(String path) {
        PostImage postImage2 = new PostImage();
        // The cropped path is parsed as a URI string, while gallery paths use Uri.fromFile.
        // submitPost reads getPath() from either kind.
        postImage2.setImageurl(Uri.parse(path));
        adapter.addImage(postImage2);

        binding.pictureNumText.setText(String.valueOf(imageList.size()));
        binding.pictureCountText.setText(String.valueOf(imageList.size()));
        binding.pictureBg.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(context, "um_event_post_image");
    }

    public static String stripHtml(String content) {
        // 去掉&nbsp及所有<>之间的标签
        String re1 = "<([^>]*)>";
        // The pattern matches the shortest run from '<' to the next '>'. An unclosed '<' is kept
        // as text.
        Pattern p = Pattern.compile(re1);
        // "&nbsp" is removed before tags, then every <...> run is deleted. Example:
        // "<p>a&nbsp;b</p>" gives "a;b".
        Matcher m = p.matcher(content.replaceAll("&nbsp", ""));
        StringBuffer sb = new StringBuffer();
        // A find/appendReplacement loop that replaces every match with an empty string, then
        // appends the remaining tail.
        boolean result1 = m.find();
        while (result1) {
            m.appendReplacement(sb, "");
            result1 = m.find();
        }
        m.appendTail(sb);

        return sb.toString();

    }

    @Override
    public void onApiFailure(int flag, int code, String msg) {
        // Failures are left entirely to the base class. The editor content stays in place, so the
        // user can post again.
        super.onApiFailure(flag, code, msg);
    }

    public void onPostSuccess(int flag, String content) {
        // Ignores both the flag and the response text. It toasts, logs the submit event and closes
        // the screen.
        ToastUtils.showToast("发贴成功");
        MobclickAgent.onEvent(context, "um_event_post_submit");
        finish();
    }
}
