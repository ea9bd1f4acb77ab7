/*
 * Server URLs built from one domain: most sit under the versioned ROOT_URL, and the two OTP calls
 * hang directly off DOMAIN. An entry that ends in a slash expects path segments to be appended, as
 * ProfileFragment appends the user id and company code.
 */
package com.dorteVan.hrdesk360.util;

public interface EndPoint {
    String DOMAIN = "https://app.portal.example";
    String ROOT_URL = DOMAIN + "/API/V1/";
    String UPDATE_USER_IMAGE = ROOT_URL + "UpdateUserImage/";

    String REQUEST_VALIDATE_OTP_URL = DOMAIN + "/Authenticator/ValidateOTP";
    String REQUEST_OTP_FOR_VISITOR_REGISTRATION_URL = DOMAIN + "/Authenticator/SendOTP";
    String APP_FEEDBACK_URL = ROOT_URL + "Feedback/";


    String REGISTRATION_URL = ROOT_URL + "Registration";
    String LOGIN_URL = ROOT_URL + "Login";
    String RESET_PASSWORD_LOGIN_TIME_URL = ROOT_URL + "ResetPassword/";
    String RESET_USER_PASSWORD_URL = ROOT_URL + "ChangePassword/";
}
