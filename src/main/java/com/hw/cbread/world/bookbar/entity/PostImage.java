/*
 * A holder for a single image Uri that goes with a post.
 */
package com.hw.cbread.world.bookbar.entity;

import android.net.Uri;

import com.hw.cbread.comment.entity.BaseEntity;

public class PostImage extends BaseEntity {
    private Uri imageurl;

    public Uri getImageurl() {
        return imageurl;
    }

    public void setImageurl(Uri imageurl) {
        this.imageurl = imageurl;
    }
}
