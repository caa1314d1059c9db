/*
 * Lists SD card entries as folder rows or file rows, each with its own layout and binding.
 * getItemViewType picks the view type and also stores the matching layout in layoutId, which
 * getLayoutId returns. onBindItem branches on the same item type to cast the binding. It then
 * fills the name, size, time, icon and, for some files, a checkbox.
 */
package com.hw.cbread.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.ItemFileBinding;
import com.hw.cbread.databinding.ItemFoldBinding;
import com.hw.cbread.entity.SDFileItem;
import com.hw.cbread.utils.FileUtils;

import java.util.List;

/**
 * Filename:     SdFileAdapter
 * Description:- .SD卡文件浏览 适配器
 */
public class SdFileAdapter extends BaseBindingAdapter<SDFileItem> {

    /**
     * Shared by all rows and overwritten by each getItemViewType call, so getLayoutId is correct
     * only when read straight after getItemViewType for the row being created.
     */
    private int layoutId;     // 布局Id
    private List<SDFileItem> files;  // 文件集合

    public SdFileAdapter(List<SDFileItem> datas) {
        super(datas);
        this.files = datas;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getItemViewType(final int position) {
        int viewType;
        // item type 1 is a folder
        if (files.get(position).getItemType() == 1) {
            layoutId = R.layout.item_fold;
            viewType = 1;
        } else {
            layoutId = R.layout.item_file;
            viewType = 2;
        }
        return viewType;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, SDFileItem data) {
        super.onBindItem(binding, data);
        if (data.getItemType() == 1) {
            // The cast matches because item type 1 selected item_fold in getItemViewType.
            ItemFoldBinding folderBinding = (ItemFoldBinding) binding;
            folderBinding.tvFileName.setText(data.getData().getFile_name());
            folderBinding.ivFile.setImageResource(R.mipmap.rc_ad_list_folder_icon);
        } else {
            ItemFileBinding fileBinding = (ItemFileBinding) binding;
            fileBinding.tvFileName.setText(data.getData().getFile_name());
            fileBinding.tvFileSize.setText(data.getData().getFile_size());
            fileBinding.tvFileTime.setText(data.getData().getFile_time());
            // The checkbox is shown only when FileUtils.checkSuffix accepts the file name against
            // {"txt"}; other files hide it.
            boolean isShowCB = FileUtils.checkSuffix(data.getData().getFile_name(), new String[]{"txt"});
            if (!isShowCB) {
                fileBinding.cbFile.setVisibility(View.GONE);

            } else {
                fileBinding.cbFile.setVisibility(View.VISIBLE);
                // Both states are set explicitly, so a recycled row does not keep the previous
                // file's check.
                if (data.getData().isCheck()) {
                    fileBinding.cbFile.setChecked(true);
                } else {
                    fileBinding.cbFile.setChecked(false);
                }
            }
            fileBinding.ivFile.setImageResource(FileUtils.getFileTypeImageId(data.getData().getFile_name()));
        }

    }
}
