package app.util5;

/** The property a PropertyReader/ReadWriteProperty is asked about; the accessors only hand it on. Written from its callers. */
public interface PropertyRef {
}
