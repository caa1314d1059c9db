package com.huawei.android.hms.base;

public final class R {
    public static final class string {
        public static final int hms_abort = 2131165204;
        public static final int hms_abort_message = 2131165205;
        public static final int hms_cancel = 2131165206;
        public static final int hms_check_failure = 2131165207;
        public static final int hms_check_no_update = 2131165208;
        public static final int hms_checking = 2131165209;
        public static final int hms_confirm = 2131165210;
        public static final int hms_download_failure = 2131165211;
        public static final int hms_download_no_space = 2131165212;
        public static final int hms_download_retry = 2131165213;
        public static final int hms_downloading = 2131165214;
        public static final int hms_downloading_new = 2131165215;
        public static final int hms_install = 2131165216;
        public static final int hms_install_message = 2131165217;
        public static final int hms_retry = 2131165218;
        public static final int hms_update = 2131165219;
        public static final int hms_update_message = 2131165220;
        public static final int hms_update_message_new = 2131165221;
        public static final int hms_update_title = 2131165222;
    }

    public static final class layout {
        public static final int hms_download_progress = 2130968780;
    }

    public static final class id {
        public static final int download_info_progress = 2131625257;
        public static final int hms_message_text = 2131625254;
        public static final int hms_progress_bar = 2131625256;
        public static final int hms_progress_text = 2131625255;
    }

    public static final class drawable {
        public static final int hms_cancel = 2130837600;
    }
}
