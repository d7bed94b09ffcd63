/*
 * Declares a marker annotation with no members, kept at runtime for reflection.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface w_2 {

}
