/*
 * Marks a static StaticMethodRef that ReflectionLoader fills with the named method of the loaded
 * class; value holds the method's parameter types.
 */
package com.galtenor.lbsdk.reflection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MethodName {
    String name();

    Class<?>[] value();
}
