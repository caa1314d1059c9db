/*
 * Carries a request failure as a RuntimeException whose message is either given directly or looked
 * up from a code. Codes 1000 to 1002 describe timeout, missing network and server failure, and 401
 * to 403 describe rejected parameters, identity or signature; any other code maps to an
 * unknown-error message.
 */
package com.hw.cbread.comment.http;

/**
 * 类描述：请求结果的异常处理
 */
public class ApiException extends RuntimeException {

    public static final int API_CONNECTION_TIME_OUT = 1000;
    public static final int API_NOT_NET             = 1001;
    public static final int API_SERVER_ERROR        = 1002;

    public static final int API_PARAMETER_ERROR    = 401;
    public static final int API_MISS_USERID_OR_SIGN_ERROR = 402;
    public static final int API_SIGN_ERROR      = 403;

    private static String mExceptionMsg;

    private int code;

    /**
     * The code field keeps its default of 0 here, so getCode returns 0 for exceptions built from a
     * message.
     */
    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(int code) {
        // The message has to be looked up inside this() before the field can be set; for example,
        // code 403 gives the signature-failure text and getCode then returns 403.
        this(getApiExceptionMessage(code));
        this.code = code;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    private static String getApiExceptionMessage(int code) {
        switch (code) {
            case API_CONNECTION_TIME_OUT:
                mExceptionMsg = "网络连接超时，请稍后再试";
                break;
            case API_NOT_NET:
                mExceptionMsg = "网络连接不可用，请稍后再试";
                break;
            case API_SERVER_ERROR:
                mExceptionMsg = "服务器异常";
                break;
            case API_PARAMETER_ERROR:
                mExceptionMsg = "参数不正确";
                break;
            case API_MISS_USERID_OR_SIGN_ERROR:
                mExceptionMsg = "user_id或user_sign缺失";
                break;
            case API_SIGN_ERROR:
                mExceptionMsg = "签名验证不通过";
                break;
            default:
                mExceptionMsg = "未知错误";
                break;
        }
        return mExceptionMsg;
    }

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }
}
