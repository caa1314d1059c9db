/*
 * Receives a request's outcome, tagged with the flag it was issued with.
 */
package com.hw.cbread.comment.http;

/**
 * 类描述：Http网络请求的结果接口数据
 */
public interface IApiResponse<E> {

    void onApiSuccess(int flag, E data);

    void onApiFailure(int flag, int code, String message);
}
