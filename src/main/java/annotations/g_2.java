/*
 * Declares a runtime-retained annotation with a single optional string value.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface g_2 {

	String value() default "";
}
