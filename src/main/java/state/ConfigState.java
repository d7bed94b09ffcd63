package state;

import java.util.Objects;

/** A view model's result state: a value and the error it came with; (null, null) is the empty state. */
public final class ConfigState {
    public final Object value;
    public final Object error;

    public ConfigState(Object value, Object error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigState)) {
            return false;
        }
        ConfigState other = (ConfigState) o;
        return Objects.equals(value, other.value) && Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, error);
    }
}
