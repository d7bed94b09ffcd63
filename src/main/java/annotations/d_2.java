/*
 * Runtime-retained annotation holding only an encoded flag, false by default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {

	boolean encoded() default false;
}
