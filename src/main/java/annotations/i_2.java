/*
 * Declares a runtime-retained annotation whose single string value must always be given.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface i_2 {
	String value();
}
