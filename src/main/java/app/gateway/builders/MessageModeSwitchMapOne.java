/*
 * Fills a lookup array once, when the class initializes. The array turns each
 * GeneratedMessageLite.MethodToInvoke constant into a case number from 1 to 7. Indexing it with a
 * constant's ordinal gives that number, and any constant not listed below reads as 0.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

// Maps each MethodToInvoke constant to a switch case index.
public abstract class MessageModeSwitchMapOne {
    /**
     * Sized to the count of MethodToInvoke constants, so every ordinal is a valid index. For
     * example, GET_PARSER.ordinal() selects the slot set to 5.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2 = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each store has its own catch. If a constant is missing from the loaded MethodToInvoke
        // class, only that slot stays 0 and the remaining entries are still filled.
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
