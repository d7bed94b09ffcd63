package j7;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** A navigation action (Safe Args directions): {@code b()} its arguments, {@code c()} its action id. */
public interface e0_2 extends NavDirections {
    Bundle b();

    int c();

    @Override
    default Bundle getArguments() {
        return b();
    }

    @Override
    default int getActionId() {
        return c();
    }
}
