package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 签约申请信息实体
 */
public class UserApplyData extends BaseEntity {
    private int book_id;
    private String book_name;
    private String author_name;
    private String real_name;
    private String gender;
    private String id_card;
    private String image_url1;
    private String image_url2;
    private String mobile;
    private String qq_number;
    private String email;
    private String contact_address;
    private String contact_zipcode;
    private String emergency_name;
    private String emergency_kinship;
    private String emergency_call;
    private String bank_name;
    private String bank_city;
    private String bank_address;
    private String bank_account;
    private String message;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getImage_url1() {
        return image_url1;
    }

    public void setImage_url1(String image_url1) {
        this.image_url1 = image_url1;
    }

    public String getImage_url2() {
        return image_url2;
    }

    public void setImage_url2(String image_url2) {
        this.image_url2 = image_url2;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq_number() {
        return qq_number;
    }

    public void setQq_number(String qq_number) {
        this.qq_number = qq_number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact_address() {
        return contact_address;
    }

    public void setContact_address(String contact_address) {
        this.contact_address = contact_address;
    }

    public String getContact_zipcode() {
        return contact_zipcode;
    }

    public void setContact_zipcode(String contact_zipcode) {
        this.contact_zipcode = contact_zipcode;
    }

    public String getEmergency_name() {
        return emergency_name;
    }

    public void setEmergency_name(String emergency_name) {
        this.emergency_name = emergency_name;
    }

    public String getEmergency_kinship() {
        return emergency_kinship;
    }

    public void setEmergency_kinship(String emergency_kinship) {
        this.emergency_kinship = emergency_kinship;
    }

    public String getEmergency_call() {
        return emergency_call;
    }

    public void setEmergency_call(String emergency_call) {
        this.emergency_call = emergency_call;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_city() {
        return bank_city;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public String getBank_address() {
        return bank_address;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
