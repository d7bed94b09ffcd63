package j7;

import androidx.navigation.NavArgs;

/** Navigation arguments of a destination (the Safe Args classes implement it): a NavArgs. */
public interface g_2 extends NavArgs {
}
