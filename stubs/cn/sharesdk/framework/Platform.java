// Stand-in for ShareSDK's Platform (not the real SDK): a share or sign-in target that reaches no
// service. showUser reports onError (no signed-in account) unless a test set one through
// ShareSDK.signInForTest; share records the params and reports onCancel. Answers come at once,
// on the caller's thread.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        this.listener = l;
    }

    public void SSOSetting(boolean disable) {
        this.sso = !disable;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount() {
        db.clear();
    }

    public void showUser(String account) {
        PlatformDb signedIn;
        synchronized (ShareSDK.class) {
            signedIn = ShareSDK.testAccounts.get(name);
        }
        if (signedIn == null) {
            if (listener != null) {
                listener.onError(this, ACTION_USER_INFOR,
                        new Throwable("stand-in: no account signed in on " + name));
            }
            return;
        }
        db.clear();
        db.putAll(signedIn);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, db.copy());
        }
    }

    public void share(ShareParams params) {
        HashMap<String, Object> record = new HashMap<String, Object>(params.toMap());
        record.put("platform", name);
        synchronized (ShareSDK.class) {
            ShareSDK.recordedShares.add(record);
        }
        if (listener != null) {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    /** The content of a share, kept by key ("text", "title", "url", ...). */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<String, Object>();

        public void setText(String text) {
            params.put("text", text);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public Map<String, Object> toMap() {
            return new HashMap<String, Object>(params);
        }
    }
}
