package time;

/** The time zone a DurationPrinter prints in; the printers only hand it on. Written from its callers. */
public class DateTimeZone {
}
