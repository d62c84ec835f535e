/*
 * Loads a class by name and fills the holder's static fields annotated with FieldName or
 * MethodName with references to that class's members.
 */
package com.galtenor.lbsdk.reflection;

import com.galtenor.lbsdk.support.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionLoader {

    /**
     * Returns the loaded class, or null when it cannot be loaded. A member that is not found
     * leaves its holder field null.
     */
    public static Class load(Class holder, String className) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            LogUtil.logError("ReflectionLoader", className, e);
            return null;
        }
        for (Field field : holder.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                FieldName fieldName = field.getAnnotation(FieldName.class);
                MethodName methodName = field.getAnnotation(MethodName.class);
                field.setAccessible(true);
                if (fieldName != null) {
                    field.set(null, new FieldRef<>(cls.getDeclaredField(fieldName.name())));
                } else if (methodName != null) {
                    field.set(null, new StaticMethodRef<>(cls.getDeclaredMethod(methodName.name(), methodName.value())));
                }
            } catch (Exception e) {
                LogUtil.logError("ReflectionLoader", className + "." + field.getName(), e);
            }
        }
        return cls;
    }
}
