package com.talletia.woreader.third.response;

/**
 * 分销计费-订购信息
 */
public class FeeOrderInfo {
    private String firstsubtime;  //首次订阅时间
    private String subscribetime;        //订阅时间
    private String cancelrecordtime;        //取消订阅记录时间
    private String cancelsource;        //取消订阅来源
    private String subscribesource;        //订阅来源
    private String productid;        //产品id
    private String status;        //状态
    private String orderid;        //订单ID
    private String recordtime;        //记录时间
    private String allindex;        //应用保留字段
    private String subscribemode;        //订阅模式
    private String canceltime;        //取消订阅时间
    private String payuser;        //扣费用户
    private String pushuser;        //话单记录用户号码
    private String username;        //用户帐号
    private String paytype;        //扣费类型
    private String woorderid;        //WOAPP订单id
    private String clintid;        //应用id
    private String tasktime;        //订购任务时间
    private String taskstatus;        //订购任务状态
    private String serviced_x;        //SERVICEID
    private String vacspid_x;        //VACSPID
    /**
     * The price is kept as text; formatting such as formatAmount is up to the caller.
     */
    private String fee_x;             //商品价格
    private String productdesc;        //商品名称
    private String productid_x;        //PRODUCTID
    private String useusernumber;        //用户号码


    public FeeOrderInfo() {
    }

    public String getFirstsubtime() {
        return firstsubtime;
    }

    public void setFirstsubtime(String firstsubtime) {
        this.firstsubtime = firstsubtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }

    public String getSubscribemode() {
        return subscribemode;
    }

    public void setSubscribemode(String subscribemode) {
        this.subscribemode = subscribemode;
    }

    public String getCanceltime() {
        return canceltime;
    }

    public void setCanceltime(String canceltime) {
        this.canceltime = canceltime;
    }

    public String getPayuser() {
        return payuser;
    }

    public void setPayuser(String payuser) {
        this.payuser = payuser;
    }

    public String getClintid() {
        return clintid;
    }

    public void setClintid(String clintid) {
        this.clintid = clintid;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getPushuser() {
        return pushuser;
    }

    public void setPushuser(String pushuser) {
        this.pushuser = pushuser;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCancelsource() {
        return cancelsource;
    }

    public void setCancelsource(String cancelsource) {
        this.cancelsource = cancelsource;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getVacspid_x() {
        return vacspid_x;
    }

    public void setVacspid_x(String vacspid_x) {
        this.vacspid_x = vacspid_x;
    }

    public String getServiced_x() {
        return serviced_x;
    }

    public void setServiced_x(String serviced_x) {
        this.serviced_x = serviced_x;
    }

    public String getSubscribetime() {
        return subscribetime;
    }

    public void setSubscribetime(String subscribetime) {
        this.subscribetime = subscribetime;
    }

    public String getTasktime() {
        return tasktime;
    }

    public void setTasktime(String tasktime) {
        this.tasktime = tasktime;
    }

    public String getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(String taskstatus) {
        this.taskstatus = taskstatus;
    }

    public String getSubscribesource() {
        return subscribesource;
    }

    public void setSubscribesource(String subscribesource) {
        this.subscribesource = subscribesource;
    }

    public String getCancelrecordtime() {
        return cancelrecordtime;
    }

    public void setCancelrecordtime(String cancelrecordtime) {
        this.cancelrecordtime = cancelrecordtime;
    }

    public String getProductid_x() {
        return productid_x;
    }

    public void setProductid_x(String productid_x) {
        this.productid_x = productid_x;
    }

    public String getUseusernumber() {
        return useusernumber;
    }

    public void setUseusernumber(String useusernumber) {
        this.useusernumber = useusernumber;
    }

    public String getWoorderid() {
        return woorderid;
    }

    public void setWoorderid(String woorderid) {
        this.woorderid = woorderid;
    }

    public String getAllindex() {
        return allindex;
    }

    public void setAllindex(String allindex) {
        this.allindex = allindex;
    }

    public String getFee_x() {
        return fee_x;
    }

    public void setFee_x(String fee_x) {
        this.fee_x = fee_x;
    }


}
