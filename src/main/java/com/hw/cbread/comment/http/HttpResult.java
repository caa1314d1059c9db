package com.hw.cbread.comment.http;

/**
 * 类描述：服务器返回的统一结果，flag 为真时 content 是数据，否则 code 和 msg 说明错误
 */
public class HttpResult<E> {

    private boolean flag;

    private int code;

    private String msg;

    private E content;

    public boolean isFlag() {
        return flag;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public E getContent() {
        return content;
    }
}
