/*
 * Edits one chapter of a book. It takes a ChapterInfo from the intent and fills the label, title
 * and content fields from the server for status 1 or 2, from ChapterCache for status 0, or else
 * from the intent itself, and it counts the content's characters as the user types. Saving,
 * previewing, going back and stopping all go through saveDraft, which caches drafts for status 0
 * and 4 and clears the cached entry for other statuses. Publishing sends the edited chapter to
 * AffirmChapterActivity, and an OK result that carries data closes this screen. Preview opens the
 * text in ReadingManager with an edit menu item.
 */
package com.hw.cbread.creation.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.AddChapterBinding;
import com.hw.cbread.creation.utils.ChineseNumeralUtils;
import com.hw.cbread.creation.utils.NewChapterEditMenuItem;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IReadMenuItem;
import com.hw.cbread.reading.manager.ReadingManager;

import java.io.IOException;
import java.util.ArrayList;

public class AddNewChapterActivity extends BaseNetActivity<ICreationApi, ChapterInfo> implements View.OnClickListener, HeadBar.HeadBarListener{

    /**
     * Generated binding for activity_addchapter, assigned in initBinding; every other method reads
     * and writes the views through it.
     */
    AddChapterBinding binding;
    /**
     * Chapter being edited, read from the "chapterInfo" extra and dereferenced at once in
     * initData, so the extra must be present. Its status picks where the text loads from and how
     * saveDraft treats it, and saving and publishing copy the edited title and content into it.
     */
    private ChapterInfo chapterInfo;
    /**
     * Position handed to ReadingManager on preview; initData sets only its book id, and onClick
     * fills in the rest.
     */
    private ReadInfo readInfo;

    /**
     * Marks an unassigned chapter id: it is the cache key for a draft with no server chapter, and
     * it is the preview chapter id while usePreviousChapter is false.
     */
    private final int unsetValue = -1; // 未设置值
    private final int initialFlag = 0; // 初始化状态
    private boolean usePreviousChapter = false; // 沿用初始章节

    private final int requestCode = 1; // 发布请求码

    /**
     * Latest content text, stored by onTextChanged so that afterTextChanged can show its length; a
     * TextWatcher gets onTextChanged before afterTextChanged for the same edit.
     */
    CharSequence inputText;

    @Override
    public void onApiSuccess(int flag, ChapterInfo data) {
        // The only request here is made with flag -3 in initData, and onChapterLoaded picks its
        // case by that flag.
        onChapterLoaded(flag, data);
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addchapter);
    }

    @Override
    protected void initData() {
        chapterInfo = (ChapterInfo) getIntent().getSerializableExtra("chapterInfo");

        readInfo = new ReadInfo();
        readInfo.setBook_id(chapterInfo.getBook_id());

        // 已发布或未发布的章节从服务器获取内容
        if (chapterInfo.getStatus() == 1 || chapterInfo.getStatus() == 2) {
            // Flag -3 ties this reply to its case in onChapterLoaded; on this path
            // initChapterContent is not called, so the fields stay empty until the reply arrives.
            request(-3, api.getChapterInfo(UserSession.getUserId(),UserSession.computeSign(),
                    String.valueOf(chapterInfo.getBook_id()),String.valueOf(chapterInfo.getChapter_id())));
        } else {
            initChapterContent();
        }
    }

    /**
     * Refreshes the label, title and content after a server load; cindex must parse as an int, or
     * Integer.parseInt throws NumberFormatException.
     */
    private void getApiClass() {
        //解析当前界面
        String chapter = "第" + ChineseNumeralUtils.toChineseNumber(Integer.parseInt(chapterInfo.getCindex())) + "章";
        binding.chapterText.setText(chapter);
        binding.titleEdit.setText(chapterInfo.getChapter_name());
        binding.contentEdit.setText(chapterInfo.getChapter_content());

    }

    private void initChapterContent() {
        // 初始化内容
        ChapterInfo localChapter = null;
        // Only status 0 chapters are looked up in ChapterCache; any load failure is printed, and
        // the intent's own name and content are kept.
        if (chapterInfo.getStatus() == 0) {
            try {
                localChapter = ChapterCache.loadChapter(this, chapterInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A cached copy replaces just the name and content; all other fields still come from the
        // intent.
        if (localChapter != null) {
            chapterInfo.setChapter_name(localChapter.getChapter_name());
            chapterInfo.setChapter_content(localChapter.getChapter_content());
        }

        //解析当前界面
        String chapter = "第" + ChineseNumeralUtils.toChineseNumber(Integer.parseInt(chapterInfo.getCindex())) + "章";
        binding.chapterText.setText(chapter);
        binding.titleEdit.setText(chapterInfo.getChapter_name());
        binding.contentEdit.setText(chapterInfo.getChapter_content());

        // Also binds chapterInfo as a layout variable, on top of filling the views directly.
        binding.setChapterInfo(chapterInfo);
    }

    @Override
    protected void initView() {

        if (binding.contentEdit.getText().toString() != null) {
            binding.contentText.setVisibility(View.INVISIBLE);
        }


        bindListeners();
    }

    private void bindListeners(){
        binding.headBar.setHeadBarListener(this);

        binding.saveText.setOnClickListener(this);
        binding.previewText.setOnClickListener(this);

        // Hides contentText on any focus change, whether focus was gained or lost.
        binding.contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.contentText.setVisibility(View.INVISIBLE);
            }
        });

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the content length in chars; for example, typing 5 characters into an
                // empty field makes the counter read 5.
                binding.textNumText.setText(String.valueOf(inputText.length()));
            }
        });

        // Treats a gap of more than 100 px between the root view's height and rootLayout's height
        // as an open soft keyboard. With a 1920 px root and a 1200 px layout the gap is 720, so
        // popupLayout is shown for status 0 or 4. A gap of 100 or less hides it for every status.
        // This check runs on each layout pass.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.rootLayout.getRootView().getHeight() - binding.rootLayout.getHeight() > 100) {
                    // 显示键盘时
                    if (chapterInfo.getStatus() == 0 || chapterInfo.getStatus() == 4) {
                        binding.popupLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 隐藏键盘时
                    binding.popupLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled; any other result leaves the editor open with its text.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Finishes when AffirmChapterActivity returns OK with data, taken to mean the
                // chapter was published. Its title is emptied so that onStop's saveDraft keeps no
                // draft of the published chapter.
                case 1:
                    if (data != null) {
                        binding.titleEdit.setText("");
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        // Saving here also covers leaving through home or another activity, not only through the
        // back button.
        super.onStop();
        // 保存章节内容
        saveDraft();
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and then the draft is saved and RESULT_OK is set for
        // the caller; onStop calls saveDraft again afterwards.
        super.onBackPressed();

        // 保存章节内容
        saveDraft();

        setResult(RESULT_OK);
    }

    @Override
    public void onRightClick() { // 发布
        // Publishing needs a non-empty title and content; text of spaces only passes, because only
        // isEmpty is checked.
        if (binding.titleEdit.getText().toString().isEmpty()){
            ToastUtils.showToast("请输入作品标题");
        } else if (binding.contentEdit.getText().toString().isEmpty()) {
            ToastUtils.showToast("请输入作品内容");
        } else {
            // The edits are copied into chapterInfo before it is put into the intent, so
            // AffirmChapterActivity receives the current text.
            chapterInfo.setChapter_name(binding.titleEdit.getText().toString());
            chapterInfo.setChapter_content(binding.contentEdit.getText().toString());
            Intent intent = new Intent(AddNewChapterActivity.this, AffirmChapterActivity.class);
            intent.putExtra("chapterInfo",chapterInfo);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Save checks the fields first and shows which one is empty; when both are filled it
        // writes the draft and confirms.
        if (id == R.id.tv_save) {
            // 保存
            if (binding.titleEdit.getText().toString().isEmpty()) {
                ToastUtils.showToast("标题不能为空");
            } else if (binding.contentEdit.getText().toString().isEmpty()) { // 若内容为空...
                ToastUtils.showToast("内容不能为空");
            } else {
                saveDraft();
                ToastUtils.showToast("保存成功");
            }
        }
        if (id == R.id.tv_preview) {
            // 预览
            saveDraft();
            if (binding.titleEdit.getText().toString().isEmpty()) {
                ToastUtils.showToast("标题不能为空");
            } else if (binding.contentEdit.getText().toString().isEmpty()) {
                ToastUtils.showToast("内容不能为空");
            } else {
                // 沿用原来章节
                if (usePreviousChapter) {
                    readInfo.setChapter_id(chapterInfo.getChapter_id());
                } else {
                    readInfo.setChapter_id(unsetValue); // 未保存时，为空
                }
                readInfo.setRead_flag(2);
                readInfo.setStart_word(-1);
                readInfo.setOpen_pos(0);

                // The reader gets a single extra menu item, NewChapterEditMenuItem.
                ArrayList<IReadMenuItem> readMenuItems = new ArrayList<>();
                readMenuItems.add(new NewChapterEditMenuItem());

                ReadingManager readingManager = new ReadingManager(AddNewChapterActivity.this);
                readingManager.setMenuItems(readMenuItems);
                readingManager.setReadInfo(readInfo);
                readingManager.openBookReading();
            }
        }
    }

    /**
     * Writes only when both the title and the content are non-empty, so an emptied title skips any
     * cache change.
     */
    private void saveDraft() {
        // 保存草稿
        if (!binding.titleEdit.getText().toString().isEmpty() && !binding.contentEdit.getText().toString().isEmpty()) {
            // For status 0 and 4, the cached entry keyed by book id and -1 is replaced with the
            // current text; an IOException is printed and that save is dropped. Other statuses
            // only remove the entry keyed by their chapter id.
            if (chapterInfo.getStatus() == 0 || chapterInfo.getStatus() == 4) {
                ChapterCache.deleteChapter(AddNewChapterActivity.this, chapterInfo.getBook_id(), unsetValue);
                chapterInfo.setChapter_name(binding.titleEdit.getText().toString());
                chapterInfo.setChapter_content(binding.contentEdit.getText().toString());

                try {
                    ChapterCache.saveChapter(AddNewChapterActivity.this, chapterInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                ChapterCache.deleteChapter(AddNewChapterActivity.this, chapterInfo.getBook_id(), chapterInfo.getChapter_id());
            }
        }
    }

    public void onChapterLoaded(int flag, ChapterInfo data) {
        // Copies the server's name, index, timing, release date, VIP flag and content into
        // chapterInfo, keeping the intent's ids and status, and then refreshes the views. Any
        // other flag is ignored.
        switch (flag) {
            case -3: // 获取章节
                chapterInfo.setChapter_name(data.getChapter_name());
                chapterInfo.setCindex(data.getCindex());
                chapterInfo.setIs_timing(data.getIs_timing());
                chapterInfo.setRelease_date(data.getRelease_date());
                chapterInfo.setIs_vip(data.getIs_vip());
                chapterInfo.setChapter_content(data.getChapter_content());
                getApiClass();
            break;
        }
    }
}
