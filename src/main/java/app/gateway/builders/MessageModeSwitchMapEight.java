/*
 * Populates a static int table once, when the class is initialized, translating MethodToInvoke
 * ordinals to case numbers. NEW_BUILDER yields 2 and BUILD_MESSAGE_INFO yields 3. Any constant
 * with no store below yields 0, distinct from the seven assigned numbers.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

// Maps each MethodToInvoke constant to a switch case index.
public abstract class MessageModeSwitchMapEight {
    /**
     * The table has exactly as many slots as MethodToInvoke has constants, so no ordinal overflows
     * it; unfilled slots stay 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2 = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each store sits in its own try, so a NoSuchFieldError for a constant missing at runtime
        // affects only that one slot. The remaining assignments still take place.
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
