/*
 * Holds a list of options and answers whether a given name matches one of them. The name is first
 * passed through DisplayUtils.stripDashes, then compared with each option's short name and long
 * name.
 */
package options;

import hr.DisplayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class OptionGroup
implements Serializable {
    public LinkedList orderedOptions;
    public ArrayList optionList;

    public final boolean hasOption(String string) {
        String string2 = DisplayUtils.stripDashes(string);
        Iterator iterator2 = this.optionList.iterator();
        Option option = null;
        while (iterator2.hasNext()) {
            Option option2 = (Option)iterator2.next();
            // A name equal to either the short or the long form counts as a match, and the first
            // match in list order is taken.
            if (!string2.equals((Object)option2.opt) && !string2.equals((Object)option2.longOpt)) continue;
            option = option2;
            break;
        }
        // With no match the option variable is still null when it is checked against the list.
        return this.optionList.contains(option);
    }
}
