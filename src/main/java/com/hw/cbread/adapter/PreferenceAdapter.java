package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.PreferenceItemBinding;
import com.hw.cbread.entity.PreferenceInfo;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Filename:     PreferenceAdapter
 * Description:- 读者偏好 适配器
 */
public class PreferenceAdapter extends BaseBindingAdapter<PreferenceInfo> {
    PreferenceItemBinding binding;
    /**
     * Holds at most four items; each is added when checked and removed when unchecked.
     */
    private ArrayList<PreferenceInfo> selectedItems = new ArrayList<>();
    private Context context;
    private ArrayList<PreferenceInfo> datas;
    private boolean isMale;

    public PreferenceAdapter(Context context, ArrayList<PreferenceInfo> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_preference;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, PreferenceInfo data) {
        this.binding = (PreferenceItemBinding) binding;
        for (int i = this.binding.rootLayout.getChildCount() - 1; i >= 0; i--) {
            if ("header".equals(this.binding.rootLayout.getChildAt(i).getTag())) {
                this.binding.rootLayout.removeViewAt(i);
            }
        }
        // An item with a null type_name is a section header. It hides the checkbox and adds a 10dp
        // grey spacer and a 48dp "男频" label to rootLayout; views added by an earlier bind of this
        // view are removed first.
        if (data.getType_name() == null) {
            this.binding.checkBoxFrame.setVisibility(View.GONE);
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 48));
            textView.setLayoutParams(lp);
            textView.setBackgroundColor(Color.WHITE);
            // The relative drawable API needs API 17, so older devices show no icon.
            if (Build.VERSION.SDK_INT >= 17) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context.getResources().getDrawable(R.mipmap.topic_sign_two), null, null, null);
            }
            textView.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 4));
            textView.setPadding(DensityUtils.dpToPx(context, 16), 0, 0, 0);
            textView.setText("男频");
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 10));
            view.setLayoutParams(params);
            view.setBackgroundColor(Color.parseColor("#F5F5F5"));
            view.setTag("header");
            textView.setTag("header");
            this.binding.rootLayout.addView(view);
            this.binding.rootLayout.addView(textView);

        } else {
            this.binding.checkBoxFrame.setVisibility(View.VISIBLE);
            // isMale is set in bindItem before super.bindItem calls this method. Every row after a
            // header row gets the male selector.
            if (isMale) {
                this.binding.checkBox.setText(data.getType_name());
                if (Build.VERSION.SDK_INT >= 16) {
                    this.binding.checkBox.setBackground(
                        context.getResources().getDrawable(R.drawable.selector_preference_man));
                }
            } else {
                this.binding.checkBox.setText(data.getType_name());
                if (Build.VERSION.SDK_INT >= 16) {
                    this.binding.checkBox.setBackground(
                        context.getResources().getDrawable(R.drawable.selector_preference_woman));
                }
            }
            ImageLoader.loadUserImage(data.getIcon(), this.binding.iconImage);

            // Uses setChecked so the change listener set in bindItem runs and the item is added
            // to selectedItems once. The listener has to be attached before this method runs.
            if (data.is_select()) {
                this.binding.checkBox.setChecked(true);
            }
        }
    }

    @Override
    public void bindItem(BindingViewHolder holder, final int position) {
        binding = (PreferenceItemBinding) holder.getBinding();
        // A recycled box shows whether this item is selected, set before the new listener.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(selectedItems.contains(getItem(position)));
        // The listener is set before super.bindItem so that setChecked in bindData reaches it.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // A fifth check is undone by setting the box back to unchecked, which runs
                    // this listener again through the unchecked branch.
                    if (selectedItems.size() < 4) {
                        selectedItems.add(getItem(position));
                    } else {
                        buttonView.setChecked(false);
                        ToastUtils.showToast("最多选择四个阅读偏好");
                    }
                } else {
                    selectedItems.remove(getItem(position));
                }


            }
        });
        // This must come before super.bindItem, because bindData reads isMale.
        isMale = false;
        for (int i = 0; i <= position; i++) {
            if (datas.get(i).getType_name() == null) {
                isMale = true;
            }
        }
        super.bindItem(holder, position);
    }

    /**
     * Joins the selected type ids with commas, so ids 3 and 7 give "3,7"; no selection gives an
     * empty string.
     */
    public String getSelectedIds() {
        String typeString = "";
        for (PreferenceInfo preferenceInfo : selectedItems) {
            typeString += preferenceInfo.getType_id() + ",";
        }

        if (typeString.length() > 0) {
            typeString = typeString.substring(0,
                typeString.length() - 1);
        }
        return typeString;
    }

}
