/*
 * Holds an OptionGroup, an Options set and a list of remaining arguments as public fields.
 */
package options;

import java.util.ArrayList;

public final class ParseResult
implements BrushMode {
    public OptionGroup group;

    public Options options;

    public ArrayList remainingArgs;
}
