// Stand-in for ShareSDK's PlatformDb (not the real SDK): the signed-in account of a stand-in
// Platform, empty unless a test set one through ShareSDK.signInForTest.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<String, String>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    void put(String key, String value) {
        values.put(key, value);
    }

    void putAll(PlatformDb other) {
        values.putAll(other.values);
    }

    void clear() {
        values.clear();
    }

    HashMap<String, Object> copy() {
        return new HashMap<String, Object>(values);
    }
}
