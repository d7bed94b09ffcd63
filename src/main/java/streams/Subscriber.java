package streams;

/** What a Publisher (app.reactive) hands its values to; the publisher only takes it. Written from its caller. */
public interface Subscriber {
}
