package com.hw.cbread.creation;

public class BR {
        public static final int _all = 0;
        public static final int bookInfo = 22;
        public static final int comment = 19;
        public static final int famousInfo = 28;
        public static final int giveRecord = 41;
        public static final int incomeDetail = 32;
        public static final int item = 25;
        public static final int listener = 27;
        public static final int month = 35;
        public static final int notification = 39;
        public static final int orderRecord = 40;
        public static final int reply = 49;
        public static final int themeBookBar = 59;
        public static final int wholeBook = 65;
}
