/*
 * A field reached by reflection.
 */
package com.galtenor.lbsdk.reflection;

import java.lang.reflect.Field;

public class FieldRef<T> {
    private final Field field;

    FieldRef(Field field) {
        this.field = field;
        field.setAccessible(true);
    }

    /**
     * The field's value in obj (null for a static field); a failed read gives null.
     */
    @SuppressWarnings("unchecked")
    public T get(Object obj) {
        try {
            return (T) field.get(obj);
        } catch (Exception e) {
            return null;
        }
    }
}
