/*
 * Declares a runtime-retained annotation whose only member, encoding, defaults to "binary".
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface r_2 {

	String encoding() default "binary";
}
