/*
 * Describes one dialogue role and picks its text colour for the day or night theme from
 * string-array resources. Each array is loaded once per instance on first use.
 */
package com.hw.cbread.conversation.entity;

import android.content.Context;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.conversation.R;

public class Role extends BaseEntity {
    private String[] nightColors;
    private String[] dayColors;
    private String role_id;
    private String role_name;
    private String role_pic;

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_pic() {
        return role_pic;
    }

    public void setRole_pic(String role_pic) {
        this.role_pic = role_pic;
    }

    public String getRoleColor(Context mActivity, int theme) {
        int roleID=Integer.parseInt(getRole_id());
        // Maps the numeric role_id to an array index: 1 gives 0, multiples of 10 give 1, and other
        // ids give their last digit, so 13 gives 3 and 20 gives 1. The arrays therefore need at
        // least ten entries, and a null or non-numeric role_id throws NumberFormatException at
        // parseInt.
        int index =   roleID== 1?0: roleID % 10==0?1:roleID % 10;

        if(theme==0)
        {
            if(dayColors==null)
                dayColors=mActivity.getResources().getStringArray(R.array.day_dialogue);
            return dayColors[index];
        }
        else
        {
            if(nightColors==null)
                nightColors =    mActivity.getResources().getStringArray(R.array.night_dialogue);
            return nightColors[index];
        }

    }

    /**
     * 背景颜色
     */
    public String getBgColors(int theme) {

        return theme == 0 ? "#cdcdcd" : theme == 1 ? "#464646" : "#cdcdcd";
    }
}
