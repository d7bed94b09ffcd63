/*
 * Declares a runtime-retained annotation whose required value is an array of strings.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface k_2 {

	String[] value();
}
