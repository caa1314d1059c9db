// Stand-in for the umeng update SDK's UpdateResponse (not the real SDK): the newer version a check
// found. The stand-in agent answers none unless a test builds one.
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;
    public String version;
    public String updateLog;
    public String path;
}
