package com.hw.cbread.comment.entity;

/**
 * 类描述：渠道信息，对应 channels 配置中的一项
 */
public class Channels extends BaseEntity {

    /**
     * 渠道号
     */
    private String no;
    /**
     * 该渠道本版本的链接号
     */
    private String linkId;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
}
