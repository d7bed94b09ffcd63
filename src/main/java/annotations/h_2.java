/*
 * Runtime-retained annotation with a required method string, an optional path, and a hasBody flag,
 * false by default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface h_2 {

	String method();

	String path() default "";

	boolean hasBody() default false;
}
