/*
 * Lists the four editing modes: automatic clear, manual clear, repair and zoom.
 */
package com.example.appboilerplate.utils;

public enum EditMode {
    AUTO_CLEAR,
    MANUAL_CLEAR,
    REPAIR,
    ZOOM
}
