// Stand-in for Xiaomi push's LoggerInterface (not the real SDK).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
