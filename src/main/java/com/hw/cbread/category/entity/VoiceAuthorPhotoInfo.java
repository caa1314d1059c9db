package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 语音书作者照片实体
 */
public class VoiceAuthorPhotoInfo extends BaseEntity {
    private String file_url;

    public String getFile_url() {
        return file_url;
    }
}
