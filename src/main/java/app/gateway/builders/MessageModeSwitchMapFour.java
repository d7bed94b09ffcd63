/*
 * Initializes a case-number table keyed by MethodToInvoke ordinal when the class is first loaded.
 * The seven listed constants receive 1 to 7 in declaration order of the stores below. For
 * instance, BUILD_MESSAGE_INFO maps to 3, and any other constant maps to 0.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

// Maps each MethodToInvoke constant to a switch case index.
public abstract class MessageModeSwitchMapFour {
    /**
     * One slot per enum constant; an ordinal is always in range, and untouched slots read 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2 = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // A missing constant raises NoSuchFieldError here. Catching it per store confines the
        // effect to that one slot instead of aborting class initialization.
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
