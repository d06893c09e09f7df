package com.eos.system.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the host platform's mark of a class or method that logic flows may call.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Bizlet {
	String value() default "";
}
