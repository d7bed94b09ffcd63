/*
 * Fills a static array at class initialization that maps MethodToInvoke ordinals to case numbers 1
 * to 7. GET_DEFAULT_INSTANCE reads 4 and SET_MEMOIZED_IS_INITIALIZED reads 7. Constants without an
 * entry below read 0.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

// Maps each MethodToInvoke constant to a switch case index.
public abstract class MessageModeSwitchMapNine {
    /**
     * Sized by MethodToInvoke.values().length, so any constant's ordinal is a valid index, and
     * each slot starts at 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$f_2 = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Catching NoSuchFieldError per store means a constant absent from the runtime enum leaves
        // only its slot at 0. The other entries are still assigned.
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
