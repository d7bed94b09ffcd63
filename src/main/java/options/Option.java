package options;

/** One command-line option as Options and OptionGroup file and match it: its short name and its long name, either may be null. Written from its callers. */
public final class Option {
    public String opt;
    public String longOpt;
}
