/*
 * Plain carrier of an error code and a message, read and written through public fields.
 */
package com.mitaren.baseLib;

public class BaseBean {
    public int error;
    public String msg;
}
