/*
 * Marks a static FieldRef that ReflectionLoader fills with the named field of the loaded class.
 */
package com.galtenor.lbsdk.reflection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldName {
    String name();
}
