/*
 * Carries a user's account fields, mostly through plain getters and setters. Two checks are worked
 * out on each call instead of being stored. Author status depends on what kind of value is_author
 * holds, and VIP status depends on vip_type compared with the constants at the top. getIs_author
 * is built on isZhuozhe, so both follow the same rule.
 */
package com.hw.cbread.lib.entity;

public class UserInfo {
    /**
     * vip_type values compared by callers; isVip counts the two membership types.
     */
    public static final String VIPTTYPEZERO = "0";
    //vip
    public static final String VIPTYPEONE = "1";
    //包年vip
    public static final String VIPTYPETWO = "2";

    private int id;
    private String user_name;
    private int money;
    private String user_image;
    private String present_money;
    private String level;
    private String mobile;
    private String nick_name;
    private String vip_time;
    /**
     * Compared as a string with VIPTYPEONE and VIPTYPETWO in isVip.
     */
    private String vip_type;
    private String user_flag;
    private String sign_key;
    private boolean is_news;
    /**
     * Declared as Object so it can hold a number, a string or a Boolean as received; the kind of
     * value it holds decides isZhuozhe.
     */
    private Object is_author;//数字或字符否没有
    private String user_id;
    private boolean zhuozhe;
    private String text;
    private boolean show;
    private String go_to;//前往（男生，女生）
    private String news_dis_read;//已读不回(是：1;否：0)
    private String author_name;// 作者名字

    public String getGo_to() {
        return go_to;
    }

    public void setGo_to(String go_to) {
        this.go_to = go_to;
    }

    public String getNews_dis_read() {
        return news_dis_read;
    }

    public void setNews_dis_read(String news_dis_read) {
        this.news_dis_read = news_dis_read;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }


    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setPresent_money(String present_money) {
        this.present_money = present_money;
    }

    public String getPresent_money() {
        return present_money;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }


    public String getVip_time() {
        return vip_time;
    }


    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public void setUser_flag(String user_flag) {
        this.user_flag = user_flag;
    }

    public String getUser_flag() {
        return user_flag;
    }

    public void setSign_key(String sign_key) {
        this.sign_key = sign_key;
    }

    public String getSign_key() {
        return sign_key;
    }

    public boolean is_news() {
        return is_news;
    }

    public void setIs_news(boolean is_news) {
        this.is_news = is_news;
    }

    /**
     * Returns the value as a String when is_author holds a non-Boolean value, otherwise "0", so a
     * boolean or missing value always reads as "0".
     */
    public Object getIs_author() {
        // Gson reads a number into an Object as a Double: 1042 gives "1042", not "1042.0".
        return isZhuozhe()? String.valueOf(is_author instanceof Number ? ((Number) is_author).longValue() : is_author):"0";
    }

    /**
     * Accepts any object; a Boolean, true or false alike, makes isZhuozhe false and getIs_author
     * return "0".
     */
    public void setIs_author(Object is_author) {
        this.is_author = is_author;
    }

    /**
     * The result is whether is_author holds a value, such as a String or a number, that is not
     * a Boolean.
     */
    public boolean isZhuozhe() {
        // The null check is needed because null instanceof Boolean is false, so the negation alone
        // would count a missing value as an author.
        return !(is_author instanceof Boolean) && is_author != null;
    }

    public void setZhuozhe(boolean zhuozhe) {
        this.zhuozhe = zhuozhe;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * A monthly or yearly member; any other vip_type, "false", "0" or none, is no VIP.
     */
    public boolean isVip() {
        // The constant is on the left of each equals, so a null vip_type gives false instead of
        // throwing; "1" or "2" gives true.
        return VIPTYPEONE.equals(getVip_type()) || VIPTYPETWO.equals(getVip_type());
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    private boolean vip;
}
