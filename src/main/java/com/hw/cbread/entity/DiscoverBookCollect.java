package com.hw.cbread.entity;

import java.util.ArrayList;

public class DiscoverBookCollect {

    private int status; //1: 显示书单， 0: 不显示书单
    private ArrayList<BookCollectInfo> data;

    public ArrayList<BookCollectInfo> getData() {
        return data;
    }

    public boolean isShow() {
        return status == 1;
    }
}
