/*
 * Shows a month-long sign-in calendar, a main sign-in button and three mission rows, and drives
 * the daily sign-in, make-up sign-in and draw flows. Server calls go through request with a flag
 * (-1 status, -2 sign in, -7 make-up), and onApiSuccess hands the SignInData to
 * handleSignInResult, which stores it, redraws the button and rebuilds the grid. Calendar cells
 * report taps through onViewEvent, the button through onClick, and the draw popup through
 * onItemClick, which reloads the status. Missions are fetched with direct Retrofit calls and
 * refreshed after a share or after returning from mobile binding.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.SignInDateAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.databinding.ActivitySigninBinding;
import com.hw.cbread.entity.MissionInfo;
import com.hw.cbread.entity.SignInData;
import com.hw.cbread.entity.SignInDateInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;
import com.hw.cbread.ui.SignInPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 签到
 */
public class SignInActivity extends BaseNetActivity<ApiService, SignInData> implements View.OnClickListener,ViewEventListener,ShareDialog.ShareActionListener,SignInPopupWindow.ISignInPopupWindow {

    ActivitySigninBinding binding;

    /**
     * Holds one SignInDateInfo per day of the current month. buildCalendarDays clears and refills
     * it on every rebuild, and the new adapter is handed this same list.
     */
    ArrayList<SignInDateInfo> dateList = new ArrayList<>();
    ArrayList<MissionInfo> missionList = new ArrayList<>();
    SignInDateAdapter calendarAdapter;
    SignInPopupWindow popupWindow;
    /**
     * Latest server state. It stays null until the first response arrives, which is why onClick
     * checks it before use.
     */
    private SignInData signInData;
    private ShareDialog shareDialog;
    /**
     * Captured once in initData, so "today" for cell states and tap checks is the day the screen
     * opened, not the current moment.
     */
    Calendar calendar;
    private GridLayoutManager layoutManager;
    /**
     * Set just before the bind-mobile screen is launched, so onResume reloads missions once on
     * return and then clears it.
     */
    private boolean returnFromBind;
    /**
     * Reset on each rebuild so that only the earliest upcoming milestone day in the month gets the
     * prize marker.
     */
    private boolean prizeMarked;

    @Override
    public void onApiSuccess(int flag, SignInData obj) {
         handleSignInResult(flag, obj);
    }

    @Override
    public void onViewEvent(View v, Object data) {
        onSignDayClick(v,(SignInDateInfo) data);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signin);
    }

    @Override
    protected void initData() {
        calendar = Calendar.getInstance();
        bindClickListeners();
        loadSignInStatus();
        loadMissionList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (returnFromBind) {
            returnFromBind = false;
            loadMissionList();
        }
    }

    /**
     * The data is stored first so later taps see the newest state. Flags -7 and -2 both redraw and
     * then open a popup: type 2 with the data after a make-up, type 3 with this activity as
     * listener when draws remain, otherwise type 1 with the data. Flag -1 only redraws.
     */
    public void handleSignInResult(int flag,SignInData signinData) {
            signInData= signinData;
            switch (flag) {
                case -7://补签
                    updateSignInViews(signinData);
                    // 显示弹框
                    popupWindow = new SignInPopupWindow(this, signinData,2);
                    popupWindow.showAtLocation((View) findViewById(R.id.ry_content),
                            Gravity.CENTER, 0, 0);
                    break;
                case -2://签到
                    updateSignInViews(signinData);
                    if(signinData.getHasDraw()>0){//有抽奖机会
                        popupWindow = new SignInPopupWindow(this, null,3);
                        popupWindow.setISignInPopupWindow(this);
                        popupWindow.showAtLocation((View) findViewById(R.id.ry_content),
                                Gravity.CENTER, 0, 0);
                    }else {
                        popupWindow = new SignInPopupWindow(this, signinData,1);
                        popupWindow.showAtLocation((View) findViewById(R.id.ry_content),
                                Gravity.CENTER, 0, 0);
                    }
                    break;
                case -1://签到状态
                    updateSignInViews(signinData);
                    break;
            }

    }

    @Override
    public void onApiFailure(int flag,int errNo, String errMsg) {
        switch (flag){
            case -7://补签
                popupWindow = new SignInPopupWindow(this, null,2);
                popupWindow.showAtLocation((View) findViewById(R.id.ry_content),
                        Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Button states in priority order: pending draws show the draw count; otherwise a signed day
     * shows the streak as small and big HTML, drops the click listener and shows the total and
     * money, using 0 when there is no present; otherwise the sign-in prompt appears.
     */
    private void updateSignInViews(SignInData data) {
        if (data.getHasDraw() > 0) {//可以有几次抽奖机会
            binding.sign.setBackgroundResource(R.drawable.shape_circle_yellow);
            binding.sign.setText(getString(R.string.signin_draw,String.valueOf(data.getHasDraw())));
            binding.sign.setTextSize(25);
        }else  if (data.is_sign()) {//是否签到
            binding.sign.setBackgroundResource(R.drawable.shape_circle_white);
            String str = "<small>"+"连续签到"+"</small><br/><big>"+ data.getSerial_sign()+"</big>";
            binding.sign.setText(Html.fromHtml(str));
            binding.sign.setTextSize(25);
            binding.sign.setOnClickListener(null);
            String money = data.getPresent()==null?"0":data.getPresent().getMoney();
            binding.getCoin.setText(getString(R.string.signin_get_gold, data.getTotal_record(),money ));
        } else {
            binding.sign.setBackgroundResource(R.drawable.shape_circle_white);
            binding.sign.setText("立即\n签到");
            binding.sign.setTextSize(32);
        }
        buildCalendarDays(data);
        // Calendar months start at 0, so 1 is added; March shows "03".
        binding.month.setText(formatDay(calendar.get(Calendar.MONTH) + 1));
    }

    /**
     * Cell status codes: 0 means today or a later day not yet signed, 1 signed, 2 missed and open
     * to make-up, 3 prize day. By the end, past days are always 1 or 2.
     */
    private void buildCalendarDays(SignInData data){
        if(dateList.size()>0){
            dateList.clear();
        }
        prizeMarked = false;
        ArrayList<String> datas = data.getSign_in();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= getMaxDayOfMonth(); i++) {
            SignInDateInfo signInDate = new SignInDateInfo();
            //   1已签到 ，2为未签到
            if (datas.size() > 0&&!datas.get(0).equals("")) {
                for (int j = 0; j < datas.size(); j++) {
                    // parseInt runs on every entry, so entries must be plain day numbers.
                    if (Integer.parseInt(datas.get(j)) == i) {
                        signInDate.setSign_status(1);
                        break;
                    }
                    if(j==datas.size()-1){
                        if (i < Integer.parseInt(datas.get(datas.size()-1))){
                            signInDate.setSign_status(2);
                        }
                    }

                }
            }
            // Any earlier day still at 0 is missed. In the example above, day 4 becomes 2 here
            // because 4 < 5.
            if(i<day&&signInDate.getSign_status()==0){
                signInDate.setSign_status(2);
            }
            // signNum is the streak counting today: when today is not signed yet, one is added as
            // if the user signs now.
            int signNum = data.getSerial_sign();
            if (!data.is_sign()){//没有当天签到
                signNum=signNum+1;
            }
            // The offset is the streak length this cell's day would reach. Example: day 10 with a
            // streak of 5 and today unsigned gives signNum 6, so day 11 gives 11+6-10 = 7 and
            // becomes a prize cell; 15 and 30 work the same way.
            switch (i+signNum-day){
                case 7:
                case 15:
                case 30:
                    if(i>=day){
                        // Today's cell counts only while today is unsigned, and the flag limits
                        // the marker to the first matching day.
                        if((day!=i||!data.is_sign())&&!prizeMarked){
                            prizeMarked = true;
                            signInDate.setSign_status(3);
                        }
                    }
                    break;
            }

            signInDate.setSign_day(formatDay(i));
            dateList.add(signInDate);
        }
        // A new adapter and grid manager are built on every rebuild; seven columns put one week on
        // each row.
        calendarAdapter = new SignInDateAdapter(dateList);
        calendarAdapter.setListener(this);
        layoutManager = new GridLayoutManager(this, 7);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(calendarAdapter);
    }

    private void bindClickListeners() {
        binding.sign.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        binding.goFinish1.setOnClickListener(this);
        binding.goFinish2.setOnClickListener(this);
        binding.goFinish3.setOnClickListener(this);
    }

    private void loadSignInStatus() {
        // Flag -1 sends the result to the status case of handleSignInResult, which only redraws.
        request(-1, api.getSignInStatus(UserSession.getUserId(),
                UserSession.computeSign()));
    }

    /**
     * 加载任务列表
     */
    private void loadMissionList() {
        Call<HttpResult<BaseListEntity<MissionInfo>>> call = api.getMissionList(UserSession.getUserId(), UserSession.computeSign());
        call.enqueue(new Callback<HttpResult<BaseListEntity<MissionInfo>>>() {
            public void onResponse(Call<HttpResult<BaseListEntity<MissionInfo>>> call, Response<HttpResult<BaseListEntity<MissionInfo>>> response) {
                // Fills the three mission rows from entries 0, 1 and 2 in order. A finished
                // mission hides its go button and shows the done image; an unfinished one does the
                // reverse. A missing body or content leaves the rows unchanged, and network
                // failures do nothing.
                if (response.body() != null && response.body().getContent() != null) {
                    missionList.clear();
                    missionList.addAll(response.body().getContent().getData());
                    binding.missionContent1.setText(missionList.get(0).getTask_num() + "." + missionList.get(0).getTask_name());
                    if (missionList.get(0).getStatus()) {
                        binding.goFinish1.setVisibility(View.GONE);
                        binding.missionFinish1Image.setVisibility(View.VISIBLE);
                    } else {
                        binding.goFinish1.setVisibility(View.VISIBLE);
                        binding.missionFinish1Image.setVisibility(View.GONE);
                    }
                    binding.missionContent2.setText(missionList.get(1).getTask_num() + "." + missionList.get(1).getTask_name());
                    if (missionList.get(1).getStatus()) {
                        binding.goFinish2.setVisibility(View.GONE);
                        binding.missionFinish2Image.setVisibility(View.VISIBLE);
                    } else {
                        binding.goFinish2.setVisibility(View.VISIBLE);
                        binding.missionFinish2Image.setVisibility(View.GONE);
                    }
                    binding.missionContent3.setText(missionList.get(2).getTask_num() + "." + missionList.get(2).getTask_name());
                    if (missionList.get(2).getStatus()) {
                        binding.goFinish3.setVisibility(View.GONE);
                        binding.missionFinish3Image.setVisibility(View.VISIBLE);
                    } else {
                        binding.goFinish3.setVisibility(View.VISIBLE);
                        binding.missionFinish3Image.setVisibility(View.GONE);
                    }
                }

            }

            public void onFailure(Call<HttpResult<BaseListEntity<MissionInfo>>> call, Throwable th) {

            }
        });
    }

    /**
     * Setting day 1 and then rolling the day back by one wraps within the same month, giving its
     * last day, e.g. 28 in a non-leap February. It uses a fresh Calendar, not the field.
     */
    public static int getMaxDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    public  String formatDay(int day){
        // Pads to two digits, e.g. 7 becomes "07". onSignDayClick parses these strings back with
        // parseInt.
        return String.format("%02d", day);
    }

    /**
     * Taps by status: 0 signs in only for today's cell. 2 requests a make-up, sending the padded
     * day string. 3 opens the draw popup only for today's cell while draws remain, shows the
     * 7/15/30-day hint when none remain, and does nothing for other days. Status 1 cells ignore
     * taps.
     */
    public void onSignDayClick(View v, SignInDateInfo dateInfo) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        switch (dateInfo.getSign_status()){
            case 0:
                if(Integer.parseInt(dateInfo.getSign_day())==day){
                    request(-2, api.signIn(UserSession.getUserId(), UserSession.computeSign()));
                }
                break;
            case 2://补签
                request(-7, api.makeUpSignIn(UserSession.getUserId(), UserSession.computeSign(), dateInfo.getSign_day()));
                break;
            case 3:
                if(signInData.getHasDraw()>0){
                    if(Integer.parseInt(dateInfo.getSign_day())==day) {
                    popupWindow = new SignInPopupWindow(this, null, 3);
                    popupWindow.setISignInPopupWindow(this);
                    popupWindow.showAtLocation((View) findViewById(R.id.ry_content),
                            Gravity.CENTER, 0, 0);
                    }
                }else {
                    ToastUtils.showToast("连续签到7、15、30天，获得抽奖机会。");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign:
                // The status has not arrived yet, so the tap is ignored.
                if (signInData == null) {
                    break;
                }
                // Pending draws take priority over signing in. A user who has already signed and
                // has no draws gets no action.
                if(signInData.getHasDraw()>0){
                    popupWindow = new SignInPopupWindow(this, null,3);
                    popupWindow.setISignInPopupWindow(this);
                    popupWindow.showAtLocation((View) findViewById(R.id.ry_content),
                            Gravity.CENTER, 0, 0);
                }else {
                    if (!signInData.is_sign()) {//签到
                        request(-2, api.signIn(UserSession.getUserId(), UserSession.computeSign()));
                    }
                }
                break;
            case R.id.tv_go_finish1:
                // The share dialog is built once and reused; its success callback submits the
                // mission.
                if (shareDialog == null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareText(getString(R.string.task_share));
                    shareInfo.setShareType(1);
                    shareDialog = new ShareDialog(this, shareInfo);
                    shareDialog.setShareActionListener(this);
                }
                shareDialog.show();
                break;
            case R.id.tv_go_finish2:
                finish();
                break;
            case R.id.tv_go_finish3:
                // Set before startActivity so that onResume reloads the missions after the user
                // returns.
                returnFromBind = true;
                Intent intent = new Intent("android.intent.action.cbread_bind_mobile");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick() {
        loadSignInStatus();
    }

    @Override
    public void onShareSuccess(){
        submitMissionTask();
    }
    /**
     * 提交任务
     */
    private void submitMissionTask() {
        // Submits mission "1" and reloads the missions on any HTTP response, whatever its result.
        // A network failure does nothing.
        Call<HttpResult<Object>> call = api.submitMission(UserSession.getUserId(), UserSession.computeSign(), "1");
        call.enqueue(new Callback<HttpResult<Object>>() {
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                loadMissionList();
            }

            public void onFailure(Call<HttpResult<Object>> call, Throwable th) {
            }
        });
    }


}
