package integrity

/** The tag a request carries under its own type; the HTTP event listener hands it the call's timing events. */
interface RequestTag
