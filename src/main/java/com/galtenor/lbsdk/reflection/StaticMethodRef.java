/*
 * A static method reached by reflection.
 */
package com.galtenor.lbsdk.reflection;

import java.lang.reflect.Method;

public class StaticMethodRef<T> {
    private final Method method;

    StaticMethodRef(Method method) {
        this.method = method;
        method.setAccessible(true);
    }

    /**
     * Invokes the method with args (null for none); a failed call gives null.
     */
    @SuppressWarnings("unchecked")
    public T call(Object... args) {
        try {
            return (T) method.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }
}
