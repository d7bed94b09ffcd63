/*
 * Creates a static array, filled at class initialization, mapping each MethodToInvoke ordinal to a
 * case number. The seven listed constants get 1 to 7; for example, GET_MEMOIZED_IS_INITIALIZED
 * gets 6. Any constant not assigned below keeps 0.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

// Maps each MethodToInvoke constant to a switch case index.
public abstract class MessageModeSwitchMapFive {
    /**
     * Sized from MethodToInvoke.values(), so each ordinal indexes a slot, and every slot begins as
     * 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2 = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // A separate catch per constant means a NoSuchFieldError from one missing constant leaves
        // that slot at 0. The following stores still run.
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
