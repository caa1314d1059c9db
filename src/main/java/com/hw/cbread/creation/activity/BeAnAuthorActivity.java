/*
 * Collects an author application, bound to an Author object, and posts it as multipart form fields
 * once every field passes checks. Choosing whether the writer has a web editor drives a chain of
 * bottom pickers: picking "有网编" loads the editor groups (reply flag -1), picking a group loads
 * that group's editors (flag -7), and picking an editor fills the editor id. Pickers report back
 * through onItemPick with flag 1, 2 or 3, and server replies reach handleListData keyed by their
 * request flag, with -6 for the submission. Any failed request closes the screen.
 */
package com.hw.cbread.creation.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityAuthorBinding;
import com.hw.cbread.creation.entity.Author;
import com.hw.cbread.creation.entity.WebTeam;
import com.hw.cbread.creation.utils.FormValidator;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.ListPickerPopup;
import com.hw.cbread.lib.utils.MessageUtils;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BeAnAuthorActivity extends BaseNetActivity<ICreationApi, BaseListEntity<WebTeam>> implements View.OnClickListener, HeadBar.HeadBarListener, ListPickerPopup.OnItemPickListener {
    ActivityAuthorBinding binding;
    /**
     * Reused for the two fixed choices of the first picker and cleared on each tap, so repeated
     * taps don't stack entries.
     */
    ArrayList<String> webEditOptions;
    /**
     * Group labels, filled in the same order as webTeams so a picked position indexes both lists.
     */
    ArrayList<String> teamNames;
    /**
     * Editor labels, filled with each editor's id and kept index-aligned with webEditors.
     */
    ArrayList<String> editorNames;
    ArrayList<WebTeam> webTeams;
    ArrayList<WebTeam> webEditors;
    private Context context;
    /**
     * The most recently opened picker, kept so onItemPick can dismiss it; each tap replaces it
     * with a new popup.
     */
    private ListPickerPopup pickerDialog;
    private Author author;
    /**
     * Id of the picked group, set in onItemPick flag 2 and sent with the editor-list request.
     */
    private String groupId = "";
    /**
     * Cleared whenever a new group is picked, so an editor from the previous group does not stay
     * on screen.
     */
    private String editorId = "";
    /**
     * True until "无网编" is picked; checkInput requires a group and a confirming editor only while
     * this is true, and picking position 0 sets it back.
     */
    private Boolean hasWebEdit = true;

    @Override
    public void onApiSuccess(int flag, BaseListEntity<WebTeam> data) {
        // Every reply has the same list-of-WebTeam type, so the flag alone decides how the data is
        // used.
        handleListData(flag, data);
    }

    @Override
    protected void initView() {
        // setAuthor exposes the Author to the layout; checkInput and buildPostParams read from
        // this same object.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_author);
        context = this;
        author = new Author();
        binding.setAuthor(author);
        webEditOptions = new ArrayList<>();
        teamNames = new ArrayList<>();
        editorNames = new ArrayList<>();
        webTeams = new ArrayList<>();
        webEditors = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        binding.headBar.setHeadBarListener(this);
        binding.webeditView.setOnClickListener(this);
        binding.webeditTeamView.setOnClickListener(this);
        binding.neteditorIdView.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Flag 1 marks the have/no-editor choice; the popup returns index 0 for "有网编", which
        // onItemPick treats as having an editor.
        if (vid == R.id.chose_web_edit) {
            webEditOptions.clear();
            webEditOptions.add("有网编");
            webEditOptions.add("无网编");
            pickerDialog = new ListPickerPopup(context, webEditOptions);
            pickerDialog.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            pickerDialog.setOnItemPickListener(this, 1);
        }
        if (vid == R.id.web_edit_team) {
            // The group list stays empty until the -1 reply arrives after choosing "有网编", so the
            // user is asked to make that choice first.
            if (teamNames.size() > 0) {
                pickerDialog = new ListPickerPopup(context, teamNames);
                pickerDialog.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                pickerDialog.setOnItemPickListener(this, 2);
            } else {
                MessageUtils.show(context, "请先选择网编");
            }
        }
        if (vid == R.id.confirm_web_edit) {
            // Editors are known only after a group is picked and its -7 reply has filled
            // editorNames.
            if (editorNames.size() > 0) {
                pickerDialog = new ListPickerPopup(context, editorNames);
                pickerDialog.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                pickerDialog.setOnItemPickListener(this, 3);
            } else {
                MessageUtils.show(context, "请先选择网编组");
            }
        }

    }

    @Override
    public void onBackClick() {
        finish();
    }

    // Checks the form and shows a message for the first invalid field.
    private Boolean checkInput() {
        if (author.getAuthor_name().isEmpty()) {
            MessageUtils.show(context, "请填写笔名");
        } else if (author.getAuthor_name().length() > 10) {
            MessageUtils.show(context, "笔名必须是10个字符之内");
        } else if (author.getQq().isEmpty()) {
            MessageUtils.show(context, "请填写QQ号");
        } else if (!FormValidator.isValidQq(author.getQq())) {
            MessageUtils.show(context, "请填写正确的QQ号");
        } else if (author.getMobile().isEmpty()) {
            MessageUtils.show(context, "请填手机号");
        } else if (!FormValidator.isValidMobile(author.getMobile())) {
            MessageUtils.show(context, "请填写正确的手机号");
        } else if (author.getReal_name().isEmpty()) {
            MessageUtils.show(context, "请填写真实姓名");
        } else if (author.getIdcard().isEmpty()) {
            MessageUtils.show(context, "请填写身份证号码");
        } else if (!FormValidator.IdCardValidator.isValid(author.getIdcard())) {
            MessageUtils.show(context, "请填写正确的身份证号码");
        } else if (author.getAddress().length() < 10) {
            MessageUtils.show(context, "详细地址不少于10个字");
        } else if (author.getWebedit().isEmpty()) {
            MessageUtils.show(context, "请选择网编");
        } else if (hasWebEdit && author.getWebediteam().isEmpty()) {
            MessageUtils.show(context, "请选择网编组");
        } else if (hasWebEdit && author.getNeteditor_id().isEmpty()) {
            MessageUtils.show(context, "请选择确认网编");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Wraps the user id, a computed signature, device os "1", version "4.0" and the author fields
     * as form parts, keyed by the field names the request uses. onRightClick calls it only after
     * checkInput passes, so name, QQ, mobile, real name and id card are already non-empty;
     * String.valueOf would still turn a null into the text "null".
     */
    private HashMap<String, RequestBody> buildPostParams() {
        RequestBody uid = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody os = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody version = RequestBody.create(MultipartBody.FORM, "4.0");
        RequestBody nickName = RequestBody.create(MultipartBody.FORM, String.valueOf(author.getAuthor_name()));
        RequestBody qq = RequestBody.create(MultipartBody.FORM, String.valueOf(author.getQq()));
        RequestBody mobile = RequestBody.create(MultipartBody.FORM, String.valueOf(author.getMobile()));
        RequestBody realname = RequestBody.create(MultipartBody.FORM, String.valueOf(author.getReal_name()));
        RequestBody idcard = RequestBody.create(MultipartBody.FORM, String.valueOf(author.getIdcard()));
        RequestBody address = RequestBody.create(MultipartBody.FORM, String.valueOf(author.getAddress()));
        RequestBody neteditorid = RequestBody.create(MultipartBody.FORM, String.valueOf(author.getNeteditor_id()));

        HashMap<String, RequestBody> maps = new HashMap<>();
        maps.put("user_id", uid);
        maps.put("user_sign", sign);
        maps.put("devos", os);
        maps.put("author_name", nickName);
        maps.put("qq", qq);
        maps.put("mobile", mobile);
        maps.put("real_name", realname);
        maps.put("idcard", idcard);
        maps.put("address", address);
        maps.put("neteditor_id", neteditorid);
        maps.put("version", version);
        return maps;
    }

    @Override
    public void onRightClick() {
        // On failure checkInput has already shown its message, so nothing is sent; success is
        // handled in handleListData case -6.
        if (checkInput()) {
            request(-6, api.getpostTobeAuthor(buildPostParams()));
        }
    }


    @Override
    public void onItemPick(int flag, int position, String item) {
        // Position 0 is "有网编": show the group and editor rows with their divider lines and load
        // the groups. Any other position hides them.
        if (flag == 1) {
            binding.webeditView.setText(item);
            switch (position) {
                case 0:
                    hasWebEdit = true;
                    binding.webTeamLayout.setVisibility(View.VISIBLE);
                    binding.confirmLayout.setVisibility(View.VISIBLE);
                    binding.lineOne.setVisibility(View.VISIBLE);
                    binding.lineTwo.setVisibility(View.VISIBLE);
                    // The reply is handled as case -1 in handleListData.
                    request(-1, api.getwebTeamNid(
                            UserSession.getUserId(),
                            UserSession.computeSign()), false);
                    break;
                default:
                    hasWebEdit = false;
                    binding.webTeamLayout.setVisibility(View.GONE);
                    binding.confirmLayout.setVisibility(View.GONE);
                    binding.lineOne.setVisibility(View.GONE);
                    binding.lineTwo.setVisibility(View.GONE);
                    break;
            }
        }
        if (flag == 2) {
            if (webTeams != null) {
                if (webTeams.size() > 0) {
                    // The position comes from the popup built over teamNames, which mirrors
                    // webTeams, so it picks the matching group.
                    groupId = webTeams.get(position).getGroup_id();
                    binding.webeditTeamView.setText(webTeams.get(position).getGroup_name());
                    // A new group clears the shown editor, then asks for that group's editors with
                    // flag -7.
                    editorId = "";
                    binding.neteditorIdView.setText(editorId);
                    request(-7, api.neteditorId(
                            UserSession.getUserId(),
                            UserSession.computeSign(),
                            groupId), false);
                }
            }
        }
        if (flag == 3) {
            if (webEditors != null) {
                if (webEditors.size() > 0) {
                    // The editor list is labelled by id, so the picked id is both stored and
                    // shown.
                    editorId = webEditors.get(position).getEditor_id();
                    binding.neteditorIdView.setText(editorId);
                }
            }
        }

        // Runs for every flag and closes whichever picker produced this pick.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    @Override
    public void onApiFailure(int flag, int errCode, String errMessage) {
        // Every failure, including the list loads, closes the screen; the error code and message
        // are not shown here.
        finish();
    }

    /**
     * Routes replies by request flag: -1 refills the groups, -7 refills the editors, and -6
     * confirms the submission and closes. Each list is cleared before it is refilled, so a second
     * reply replaces the first instead of appending to it.
     */
    public void handleListData(int flag, BaseListEntity<WebTeam> data) {
        switch (flag) {
            case -7:
                editorNames.clear();
                webEditors.clear();
                webEditors.addAll(data.getData());
                for (WebTeam item : data.getData()) {
                    // Editor labels are their ids, matching what onItemPick flag 3 shows.
                    editorNames.add(item.getEditor_id());
                }
                break;
            case -6:
                ToastUtils.showToast("申请成功");
                finish();
                break;
            case -1:
                teamNames.clear();
                webTeams.clear();
                webTeams.addAll(data.getData());
                for (WebTeam item : data.getData()) {
                    teamNames.add(item.getGroup_name());
                }
                break;
            default:
                break;
        }
    }
}
