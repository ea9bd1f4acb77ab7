/*
 * Holds the fields of a feedback request: the app and company, the sender's id, name, mobile
 * number and email, and the message's title and text. It has setters only, and nothing in the
 * class reads the fields back.
 */
package com.dorteVan.hrdesk360.server.form;

/**
 * Body of Feedback.
 */
public class AppFeedbackForm {

    private String appName;
    private String companyCode;
    private long userId;
    private String userName;
    private String mobileNo;
    private String emailId;
    private String title;
    private String message;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
