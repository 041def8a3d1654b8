/*
 * Annotation kept at runtime so reflection can see it; it declares no members.
 */
package com.valnotix.wiw.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AuthScope {
}
