/*
 * Numeric result codes compared with an APIResponse code; ProfileFragment checks SUCCESS.
 */
package com.dorteVan.hrdesk360.util;

public interface ResponseCode {
    int SESSION_EXPIRED = 2001;
    int ACCOUNT_SUSPENDED = 2002;
    int INVALID_DETAILS = 2003;
    int INVALID_TOKEN = 2004;
    int ERROR = 1001;
    int WARNING = 1003;
    int DATA_EXIST = 1004;
    int SUCCESS = 1002;
}
