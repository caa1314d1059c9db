package com.hw.cbread.lib.constants;

import com.hw.cbread.lib.UserSession;

public class ReportLinks {

    /**
     * Built once when the class loads, so it keeps the user id and sign from that moment; a later
     * login does not change it.
     */
    public static final String REPORT_URL = "https://m.bookapp.example/other/jubao?user_id="+UserSession.getUserId()+"&user_sign="+UserSession.computeSign();

}
