/*
 * Page holder for a ConvenientBanner of author photos: createView inflates
 * item_voiceauthorphotobanner and keeps its ImageView, and UpdateUI casts the page data to
 * VoiceAuthorPhotoInfo and loads its file URL into that view. createView has to run before
 * UpdateUI, since bannerImage is only assigned there.
 */
package com.hw.cbread.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hw.cbread.category.R;
import com.hw.cbread.category.entity.VoiceAuthorPhotoInfo;
import com.hw.cbread.lib.utils.ImageLoader;

/**
 * 作者照片
 */
public class VoiceAuthorPhotoBannerHolder implements Holder {

    private ImageView bannerImage;

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // Unchecked cast: data that is not a VoiceAuthorPhotoInfo throws ClassCastException.
        VoiceAuthorPhotoInfo voiceAuthorPhotoInfo = (VoiceAuthorPhotoInfo) data;
        loadBanner(context, position, voiceAuthorPhotoInfo);
    }

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so layout parameters on the root of the layout file are not
        // applied here.
        View bannerLayout = LayoutInflater.from(context).inflate(R.layout.item_voiceauthorphotobanner, null);
        bannerImage = (ImageView) bannerLayout.findViewById(R.id.iv_banner);
        return bannerLayout;
    }

    public void loadBanner(Context context, int position, VoiceAuthorPhotoInfo voiceAuthorPhotoInfo) {
        ImageLoader.loadBanner(voiceAuthorPhotoInfo.getFile_url(), bannerImage);
    }
}
