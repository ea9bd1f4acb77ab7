package com.dorteVan.hrdesk360.server.response;

/**
 * The server's answer: a code (see ResponseCode) and a message.
 */
public class APIResponse {

    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
