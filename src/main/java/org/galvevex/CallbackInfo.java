/*
 * Pairs a reflectively found callback method with a priority. Equality and hashing use only the
 * priority and the method's name, so two overloads with the same name and priority count as one
 * entry.
 */
package org.galvevex;

import java.lang.reflect.Method;

public class CallbackInfo {
    public final int priority;
    public final Method method;

    public CallbackInfo(int priority, Method method) {
        this.priority = priority;
        this.method = method;
        // Makes non-public callback methods invocable through reflection.
        this.method.setAccessible(true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            CallbackInfo callbackInfo = (CallbackInfo) o;
            return this.priority == callbackInfo.priority && this.method.getName().equals(callbackInfo.method.getName());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: priority 2 with a name hashing to h gives 62 + h.
        return 31 * this.priority + this.method.getName().hashCode();
    }
}
