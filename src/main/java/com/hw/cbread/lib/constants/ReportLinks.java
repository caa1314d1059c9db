package com.hw.cbread.lib.constants;

import com.hw.cbread.lib.UserSession;

public class ReportLinks {

    /**
     * Built on each call, with the user id and sign of the user signed in now.
     */
    public static String getReportUrl() {
        return "https://m.bookapp.example/other/jubao?user_id="+UserSession.getUserId()+"&user_sign="+UserSession.computeSign();
    }

}
