// Stand-in for the HMS SDK's Result (not the real SDK): an answer carrying a Status.
package com.huawei.hms.support.api.client;

public interface Result {
    Status getStatus();
}
