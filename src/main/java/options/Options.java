/*
 * Registers options in two maps, one keyed by short name and one by long name, and answers lookups
 * by either form. Names pass through DisplayUtils.stripDashes before lookup, and toString prints
 * both maps.
 */
package options;

import hr.DisplayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class Options
implements Serializable {
    public ArrayList allOptions;
    public HashMap extras;
    public HashMap longMap;
    public HashMap shortMap;

    public final void addOption(Option option) {
        // An option with no short name is filed in the short map under its long name, so every
        // added option gets a short-map entry.
        String string = option.opt;
        if (string == null) {
            string = option.longOpt;
        }
        String string2 = option.longOpt;
        if (string2 != null) {
            // Only options that have a long name appear here, and a later option with the same key
            // replaces the earlier one in either map.
            this.longMap.put((Object)string2, (Object)option);
        }
        this.shortMap.put((Object)string, (Object)option);
    }

    public final boolean hasOption(String string) {
        // The short map is checked first, and the long map only when the short map has no entry.
        if (this.shortMap.containsKey((Object)(string = DisplayUtils.stripDashes(string)))) return true;
        if (this.longMap.containsKey((Object)string)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "[ Options: [ short " + this.shortMap.toString() + " ] [ long " + (Object)this.longMap + " ]";
    }
}
