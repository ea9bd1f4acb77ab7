/*
 * Status codes: 100-107 for record states and 200-203 for open-to-closed flow, with ALL as 0.
 */
package com.dorteVan.hrdesk360.util;

public interface Status {
    int ALL = 0;
    int ACTIVE = 100;
    int INACTIVE = 101;
    int DRAFT = 102;
    int DELETED = 103;
    int CANCELED = 104;
    int SUSPENDED = 106;
    int PENDING = 107;

    int OPEN = 200;
    int CLOSED = 201;
    int CONVERTED = 202;
    int RESPONDED = 203;
}
