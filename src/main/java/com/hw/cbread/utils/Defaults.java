package com.hw.cbread.utils;

/**
 * 默认设置：Wifi传书服务监听的端口
 */
public class Defaults {

    private static final int PORT = 8090;

    public static int getPort() {
        return PORT;
    }
}
