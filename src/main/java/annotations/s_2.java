/*
 * Runtime-retained annotation with a required string value and an encoded flag, false by default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface s_2 {

	String value();

	boolean encoded() default false;
}
