/*
 * Holds the user id, mobile number and new password for a password request, with setters and no
 * getters.
 */
package com.dorteVan.hrdesk360.server.form;

/**
 * Body of ResetPassword and ChangePassword.
 */
public class ChangePasswordForm {

    private long userId;
    private String mobileNo;
    private String password;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
