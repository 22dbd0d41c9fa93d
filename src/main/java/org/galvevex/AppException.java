/*
 * An unchecked exception that carries a message and the exception that caused it.
 */
package org.galvevex;

public class AppException extends RuntimeException {
    public AppException(String msg, Exception e) {
        super(msg, e);
    }
}
