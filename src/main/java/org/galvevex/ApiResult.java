package org.galvevex;

/**
 * The envelope of an API answer: code 0 means success, msg tells a failure, data is the payload
 * as JSON text.
 */
public class ApiResult {
    public int code;
    public String msg;
    public String data;
}
