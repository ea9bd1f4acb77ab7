package com.dorteVan.hrdesk360.server.response;

/**
 * The server's answer to SendOTP.
 */
public class OTPResponse extends APIResponse {
}
