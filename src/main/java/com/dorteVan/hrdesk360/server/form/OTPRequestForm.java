/*
 * Holds the mobile number, OTP type, receiver name and OTP for an OTP request. They are written
 * through setters and never read back in the class.
 */
package com.dorteVan.hrdesk360.server.form;

/**
 * Body of SendOTP and ValidateOTP.
 */
public class OTPRequestForm {

    private String mobileNo;
    private String otpType;
    private String receiverName;
    private String otp;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOtpType(String otpType) {
        this.otpType = otpType;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
