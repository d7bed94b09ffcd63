package time;

/** The calendar system a DurationPrinter prints in; the printers only hand it on. Written from its callers. */
public class Chronology {
}
