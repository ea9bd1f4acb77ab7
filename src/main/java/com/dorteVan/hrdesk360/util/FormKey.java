/*
 * Key strings; STATUS and READ_STATUS hold the same value, so both name the same entry.
 */
package com.dorteVan.hrdesk360.util;

public interface FormKey {
    String STATUS = "readStatus";
    String SEND_STATUS = "sendStatus";
    String READ_STATUS = "readStatus";
    String TITLE = "title";
    String MESSAGE = "msg";
    String DATA = "data";
    String OUT_STATUS = "outStatus";
    String ID = "id";
    String EMP_ID = "empId";
}
