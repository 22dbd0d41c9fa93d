package org.galvevex;

/**
 * Header names and fixed values of the config API. Headers whose names start with
 * SIGNED_KEY_PREFIX enter the request signature.
 */
public class ApiConstants {
    public static final String SIGNED_KEY_PREFIX = "X-Api-";
    public static final String KEY_API_VERSION = "X-Api-Version";
    public static final String KEY_VERSION_CODE = "X-Api-Version-Code";
    public static final String KEY_CLIENT_TYPE = "X-Api-Client-Type";
    public static final String KEY_TIMESTAMP = "X-Api-Timestamp";
    public static final String KEY_DEVICE_ID = "X-Api-Device-Id";
    public static final String KEY_BODY_SIGN = "X-Api-Body-Sign";
    public static final String KEY_SIGNATURE = "X-Sign";
    public static final String KEY_USER_AGENT = "User-Agent";
    public static final String CLIENT_TYPE = "android";
    public static final String ENCRYPT_KEY_SUFFIX = "body";
}
