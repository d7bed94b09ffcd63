/*
 * Declares a printer that estimates its output length and writes a duration to a StringBuilder
 * using chronology, precision, zone and locale.
 */
package period;

import java.io.IOException;
import java.util.Locale;

import time.Chronology;
import time.DateTimeZone;

public interface DurationPrinter {

   int estimatePrintedLength();

   void printTo(StringBuilder buf, long duration, Chronology chronology,
                int precision, DateTimeZone timeZone, Locale locale)
           throws IOException;
}
