package app.gateway.builders;

/** The callback ValueWrapper holds; the wrapper only keeps it. Written from its holder. */
public interface ItemCallback {
}
