package com.hw.cbread.share;

/**
 * 分享内容
 * <p/>
 * What a ShareDialog shares: a text, a title, a link, an image, the site it comes from and the
 * ShareSDK share type (1 text, 4 web page). Screens name the same fields differently, so each
 * field has the setters they use: content/shareText, title/shareTitle, url/shareUrl/targetUrl,
 * imageUrl/cover, siteName/source/appName, siteUrl/sourceUrl/appUrl, shareType/type.
 */
public class ShareInfo {

    private String text;
    private String title;
    private String url;
    private String imageUrl;
    private String siteName;
    private String siteUrl;
    private int shareType;

    public String getText() {
        return text;
    }

    public void setContent(String text) {
        this.text = text;
    }

    public void setShareText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareUrl(String url) {
        this.url = url;
    }

    public void setTargetUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCover(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSource(String siteName) {
        this.siteName = siteName;
    }

    public void setAppName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSourceUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setAppUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setType(int shareType) {
        this.shareType = shareType;
    }
}
