/*
 * Confirms a chapter's release time and submits the chapter. The Intent's "chapterInfo" extra
 * fills the screen, and a picker lets the author choose a later time. Status 1 hides the change
 * button and shows the stored date. Status 2 shows the stored date with isTiming "Y". Any other
 * status shows the current time marked "(现在)". The header's right button copies the shown time and
 * isTiming into chapterInfo and posts the chapter as new or as an edit, with or without
 * release_date. handleResult turns each request's negative flag into a toast, an OK result, a
 * chapter cache clear and finish. Tapping the sign area separately fetches the book's sign status
 * and opens one of two screens.
 */
package com.hw.cbread.creation.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityAffirmchapterBinding;
import com.hw.cbread.creation.entity.SignStatusInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AffirmChapterActivity extends BaseNetActivity<ICreationApi, ChapterInfo> implements View.OnClickListener, HeadBar.HeadBarListener {

    /**
     * Built by initTimePicker only when the chapter status is not 1.
     */
    private TimePickerView timePicker;
    /**
     * Set when the screen loads for a chapter that is not status 1. onTimeSelect counts days from
     * this day, not from the moment the picker closes.
     */
    private Date currentTime;
    private Date selectedDate;
    /**
     * Each format and parse helper replaces this with a new formatter, so it holds whichever
     * pattern was used last.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Both this and endDateTime are day strings with the time forced to 00:00:00, so
     * updateDayLabel counts whole calendar days between the load day and the picked day.
     */
    private String startDateTime;
    private String endDateTime;
    private ChapterInfo chapterInfo;

    private ActivityAffirmchapterBinding binding;
    private final int initialCode =0;

    /**
     * Holds "Y" once a future date has been picked, or for a status-2 chapter's stored date. onRightClick resets it to "N" when the label
     * reads "(现在)". The submit methods send a request only for "Y" or "N".
     */
    private String isTiming = "N";
    /**
     * Passed to ChapterCache.deleteChapter in place of a chapter id after a new chapter is
     * uploaded.
     */
    private final int noResultCode = -1;

    /**
     * Each successful request arrives here with the flag it was sent with. handleResult acts only
     * on -2, -3, -5 and -6.
     */
    @Override
    public void onApiSuccess(int flag, ChapterInfo obj) {
        handleResult(flag, obj);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_affirmchapter);
    }

    @Override
    protected void initData() {
        // Without this extra the screen is left unfilled.
        chapterInfo = (ChapterInfo) getIntent().getSerializableExtra("chapterInfo");
        if (chapterInfo != null) {
            // 根据当前状态更新 UI
            if(chapterInfo.getStatus() == 1){
                binding.changeView.setVisibility(View.GONE);
                binding.timeView.setText(chapterInfo.getRelease_date());
            }else{
                initTimePicker();
                // The picker's range was already fixed by its own Calendar reads inside
                // initTimePicker; this value is only used for the day count.
                currentTime = new Date(System.currentTimeMillis());
                if(chapterInfo.getStatus() == 2){
                    binding.timeView.setText(chapterInfo.getRelease_date());
                    isTiming = "Y";
                }else{
                    // Here the time and the marker share timeView, and putDateView stays as laid
                    // out. If no date is picked, isTiming stays "N" and the submit methods send no
                    // release_date, so this text is not sent.
                    binding.timeView.setText(formatDateTime(currentTime)+"(现在)");
                }
            }
            // Data binding fills the layout fields from the chapter.
            binding.setChapterInfo(chapterInfo);
            String path = chapterInfo.getBook_cover();
            ImageLoader.loadBookCover(path, binding.coverImage);
        }
    }

    @Override
    protected void initView() {
        bindListeners();
    }

    private void bindListeners() {
        binding.headBar.setHeadBarListener(this);
        binding.changeView.setOnClickListener(this);
        binding.flSign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two ids are checked with separate ifs; a view can match at most one of them.
        int id = v.getId();
        if(id ==  R.id.tv_change){
            timePicker.show();
        }
        if (id ==  R.id.fl_sign){
            ICreationApi api = ApiFactory.create(ICreationApi.class);
            Call<HttpResult<SignStatusInfo>> call = api.getSignStatus(UserSession.getUserId(), UserSession.computeSign(), String.valueOf(chapterInfo.getBook_id()));
            call.enqueue(new Callback<HttpResult<SignStatusInfo>>() {
                @Override
                public void onResponse(Call<HttpResult<SignStatusInfo>> call, Response<HttpResult<SignStatusInfo>> response) {
                    // A null body or content is ignored.
                    if (response.body() == null || response.body().getContent() == null) {
                        return;
                    }
                    SignStatusInfo signStatusInfo = response.body().getContent();
                    // The sign screens receive this chapter's book id and name along with the
                    // fetched status.
                    signStatusInfo.setBook_id(String.valueOf(chapterInfo.getBook_id()));
                    signStatusInfo.setBook_name(chapterInfo.getBook_name());
                    Intent intent = new Intent();
                    // Statuses 0, 2 and 4 open SignActivity; any other status opens
                    // SignStateActivity. Both receive the same extra.
                    if(signStatusInfo.getStatus() == 0 || signStatusInfo.getStatus() == 2 ||signStatusInfo.getStatus() == 4){
                        intent.setClass(AffirmChapterActivity.this, SignActivity.class);
                        intent.putExtra("sign_status_info", signStatusInfo);
                        startActivity(intent);
                    }else{
                        intent.setClass(AffirmChapterActivity.this, SignStateActivity.class);
                        intent.putExtra("sign_status_info", signStatusInfo);
                        startActivity(intent);
                    }
                }
                // A failed lookup is dropped with no message, and the screen stays as it is.
                @Override
                public void onFailure(Call<HttpResult<SignStatusInfo>> call, Throwable t) {
                }
            });
        }
    }


    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Copies now down to the minute. Seconds and milliseconds keep their getInstance values,
        // so the range starts at the current minute.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE));
        Calendar endDate = Calendar.getInstance();
        // Calendar counts months from 0 in this call.
        endDate.set(2027, 2, 28);
        // Once that day has passed, the range ends a year after now, so a later date can still be picked.
        if (endDate.before(startDate)) {
            endDate.setTimeInMillis(startDate.getTimeInMillis());
            endDate.add(Calendar.YEAR, 1);
        }
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both ends are cut to midnight, so a pick later today counts as 0 days and a pick
                // tomorrow at any hour counts as 1.
                endDateTime = formatDate(date) + " 00:00:00";
                startDateTime = formatDate(currentTime) + " 00:00:00";
                Date nowTime = new Date(System.currentTimeMillis());
                AffirmChapterActivity.this.selectedDate = date;
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Within one minute of now, in either direction, the label is "(现在)"; later within
                // 24 hours it is "(今天)". A pick tonight reaches updateDayLabel with 0 days and
                // keeps "(今天)". A pick tomorrow morning gets "(今天)" here and then "(明天)" there.
                if (Math.abs(AffirmChapterActivity.this.selectedDate.getTime() - nowTime.getTime()) < 60000) {
                    binding.putDateView.setText("(现在)");
                } else if (AffirmChapterActivity.this.selectedDate.getTime() - nowTime.getTime() < 86400000 && AffirmChapterActivity.this.selectedDate.getTime() - nowTime.getTime() > 0) {
                    binding.putDateView.setText("(今天)");
                }
                // A pick more than one minute in the past only shows a toast. Neither label is set
                // above in that case, and timeView keeps its text.
                if ((AffirmChapterActivity.this.selectedDate.getTime() - nowTime.getTime()) < -60000) {
                    ToastUtils.showToast("请选择正确的日期");
                } else {
                    binding.timeView.setText(formatDateTime(AffirmChapterActivity.this.selectedDate));
                    updateDayLabel(startDateTime, endDateTime);
                }
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hands the wheel values to onTimeSelect above.
                                timePicker.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                .setDividerColor(0xFFFF0000)
                .build();
    }

    private String formatDateTime(Date date) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    private String formatDate(Date date) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * A string that does not match the pattern logs a stack trace and yields null.
     */
    private Date parseDateTime(String dateTimeStr) {
        Date date = null;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = dateFormat.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Sets isTiming to "Y" for any day count of 0 or more. It labels 1 day "(明天)" and 2 days
     * "(后天)". At 0 days it keeps whatever onTimeSelect set. For 3 days or more it maps diffInDays
     * % 7 onto the weekday labels, so the label depends only on the count. For example, 10 days
     * gives 10 % 7 = 3 and "(周三)".
     */
    private void updateDayLabel(String startDateTime, String endDateTime) {
        try {
            Date startDateTimeStr = parseDateTime(startDateTime);
            Date endDateTimeStr = parseDateTime(endDateTime);
            // A null from parseDateTime throws here and ends in the catch below, with no label or
            // flag changed.
            long diffInMillies = endDateTimeStr.getTime() - startDateTimeStr.getTime();
            // Integer division drops any remainder. Both times are midnights, so the result is the
            // number of calendar days.
            long diffInDays = diffInMillies / (24 * 60 * 60 * 1000);

            // A negative count only shows a toast and leaves isTiming as it was.
            if (diffInDays < 0) {
                ToastUtils.showToast("请输入正确的日期");
            } else {
                // Set before the 0-day return, so a same-day pick also counts as timed unless
                // putDateView reads "(现在)" at submit.
                isTiming = "Y";
                if (diffInDays >= 1 && diffInDays < 2) {
                    binding.putDateView.setText("(明天)");
                } else if (diffInDays >= 2 && diffInDays < 3) {
                    binding.putDateView.setText("(后天)");
                } else {
                    if (diffInDays == 0) {
                        return;
                    } else {
                        if (diffInDays % 7 == 1){
                            binding.putDateView.setText("(周一)");
                        }else if(diffInDays % 7 == 2){
                            binding.putDateView.setText("(周二)");
                        }else if(diffInDays % 7 == 3){
                            binding.putDateView.setText("(周三)");
                        }else if(diffInDays % 7 == 4){
                            binding.putDateView.setText("(周四)");
                        }else if(diffInDays % 7 == 5){
                            binding.putDateView.setText("(周五)");
                        }else if(diffInDays % 7 == 6){
                            binding.putDateView.setText("(周六)");
                        }else if(diffInDays % 7 == 0){
                            binding.putDateView.setText("(周日)");
                        }
                    }
                }
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // release_date is timeView's text as shown, in "yyyy-MM-dd HH:mm:ss" form after a pick.
        chapterInfo.setRelease_date(binding.timeView.getText().toString());
        if(binding.putDateView.getText().equals("(现在)")){
            isTiming = "N";
        }
        chapterInfo.setIs_timing(isTiming);
        // Status 0 or 4 goes to the new-chapter upload. Every other status is sent as an edit of
        // chapter_id.
        if(chapterInfo.getStatus() == 0 || chapterInfo.getStatus() == 4){
            submitNewChapter();
        }else{
            submitEditChapter();
        }
    }

    /**
     * Sends each field as a form-data part. "Y" adds release_date and uses flag -5; "N" omits it
     * and uses flag -6. Any other value sends nothing.
     */
    private void submitNewChapter() {
        RequestBody user_id = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody book_id = RequestBody.create(MultipartBody.FORM, String.valueOf(chapterInfo.getBook_id()));
        RequestBody chapter_name = RequestBody.create(MultipartBody.FORM,  chapterInfo.getChapter_name());
        RequestBody content = RequestBody.create(MultipartBody.FORM, chapterInfo.getChapter_content());
        RequestBody is_vip = RequestBody.create(MultipartBody.FORM,String.valueOf(chapterInfo.getIs_vip()));
        RequestBody is_timing =RequestBody.create(MultipartBody.FORM, chapterInfo.getIs_timing());
        RequestBody release_date = RequestBody.create(MultipartBody.FORM, chapterInfo.getRelease_date());
        if(chapterInfo.getIs_timing().equals("Y")){
            request(-5,api.putChapterInfo(user_id,user_sign,book_id,chapter_name,content,is_vip,is_timing,release_date));
        }else if (chapterInfo.getIs_timing().equals("N")){
            request(-6,api.putChapterInfo2(user_id,user_sign,book_id,chapter_name,content,is_vip,is_timing));
        }
    }

    /**
     * Like submitNewChapter but with chapter_id and without is_vip. "Y" uses flag -3 with
     * release_date, and "N" uses flag -2 without it.
     */
    private void submitEditChapter() {
        RequestBody user_id = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody book_id = RequestBody.create(MultipartBody.FORM, String.valueOf(chapterInfo.getBook_id()));
        RequestBody chapter_id = RequestBody.create(MultipartBody.FORM, String.valueOf(chapterInfo.getChapter_id()));
        RequestBody chapter_name = RequestBody.create(MultipartBody.FORM, chapterInfo.getChapter_name());
        RequestBody content = RequestBody.create(MultipartBody.FORM, chapterInfo.getChapter_content());
        RequestBody is_timing =RequestBody.create(MultipartBody.FORM, chapterInfo.getIs_timing());
        RequestBody release_date = RequestBody.create(MultipartBody.FORM, chapterInfo.getRelease_date());
        if(chapterInfo.getIs_timing().equals("Y")){
            request(-3, api.editChapter(user_id,user_sign, book_id, chapter_id, chapter_name, content,is_timing,release_date));
        }else if (chapterInfo.getIs_timing().equals("N")){
            request(-2, api.editChapter2(user_id,user_sign, book_id, chapter_id, chapter_name, content,is_timing));
        }
    }

    /**
     * All four flags return RESULT_OK with "isSuccess" true, then finish. Uploads (-5, -6) call
     * ChapterCache.deleteChapter with noResultCode as the chapter id. Edits (-3, -2) call it with
     * this chapter's id.
     */
    public void handleResult(int tag, ChapterInfo entity) {
        switch (tag) {
            case -5:
                ToastUtils.showToast("成功上传");
                Intent intent = new Intent();
                intent.putExtra("isSuccess", true);
                setResult(Activity.RESULT_OK, intent);
                notifyChapterEdited();
                finish();
                break;
            case -6:
                Intent intent2 = new Intent();
                intent2.putExtra("isSuccess", true);
                setResult(Activity.RESULT_OK, intent2);
                ToastUtils.showToast("成功上传");
                notifyChapterEdited();
                finish();
                break;
            case -3:
                Intent intent4 = new Intent();
                intent4.putExtra("isSuccess", true);
                setResult(Activity.RESULT_OK, intent4);
                ToastUtils.showToast("成功修改");
                getApiClass();
                finish();
                break;
            case -2:
                Intent intent3 = new Intent();
                intent3.putExtra("isSuccess", true);
                setResult(Activity.RESULT_OK, intent3);
                ToastUtils.showToast("成功修改");
                getApiClass();
                finish();
                break;
            default:
                break;
        }
    }

    public void notifyChapterEdited() {
        ChapterCache.deleteChapter(this,chapterInfo.getBook_id(),noResultCode);
    }

    public void getApiClass() {
        ChapterCache.deleteChapter(this,chapterInfo.getBook_id(),chapterInfo.getChapter_id());
    }

}
