/*
 * Runtime-retained annotation with an encoding string defaulting to "binary" and an optional
 * string value.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface q_2 {

	String encoding() default "binary";

	String value() default "";
}
