/*
 * Plain holder of the signed-in employee's details, filled by Gson from the sign-in response and
 * from DBHelper's stored row. The field names double as JSON keys and as employee column names in
 * DBHelper, so adding or renaming a field needs the matching name in EMPLOYEE_COLUMNS.
 */
package com.dorteVan.hrdesk360.db.model;

/**
 * The signed-in employee as the server sends it and as DBHelper keeps it.
 */
public class UserMaster {

    /**
     * This is the employee table's integer primary key, and DBHelper.updateUserMaster finds the
     * row to change by it.
     */
    private long userId;
    private String userName;
    private String designation;
    private String mobile;
    private String emailId;
    private String dob;
    private String presentAddress;
    private String presentCity;
    private String presentState;
    private String presentPin;
    private String presentCountry;
    private String department;
    private String branch;
    private String doj;
    private String companyCode;
    private String profileImage;
    /**
     * LoginActivity fills this from the typed password before it saves the record.
     */
    private String loginPassword;
    private String token;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getDob() {
        return dob;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public String getPresentCity() {
        return presentCity;
    }

    public String getPresentState() {
        return presentState;
    }

    public String getPresentPin() {
        return presentPin;
    }

    public String getPresentCountry() {
        return presentCountry;
    }

    public String getDepartment() {
        return department;
    }

    public String getBranch() {
        return branch;
    }

    public String getDoj() {
        return doj;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getProfileImage() {
        return profileImage;
    }

    /**
     * A change made here reaches the stored row only after DBHelper.updateUserMaster is called
     * with this object.
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getToken() {
        return token;
    }
}
