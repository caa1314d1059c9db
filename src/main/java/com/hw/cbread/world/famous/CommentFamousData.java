/*
 * The response for an author's page, which adds the author's profile (userinfo) to the inherited
 * list of CommonBookInfo books.
 */
package com.hw.cbread.world.famous;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class CommentFamousData extends BaseListEntity<CommonBookInfo> {
    private PersonalInfo userinfo;

    public PersonalInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(PersonalInfo userinfo) {
        this.userinfo = userinfo;
    }
}
