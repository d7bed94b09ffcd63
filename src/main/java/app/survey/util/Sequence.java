/*
 * Minimal lazily iterable source that each sequence type here implements.
 */
package app.survey.util;

import java.util.Iterator;

public interface Sequence {

    Iterator iterator();
}
