package m5;

/**
 * Hidden-string pool of the code protector, whose data and decoder are not part of the app: each
 * entry holds its own key, undecoded.
 */
public final class GOzU {
    private GOzU() {
    }

    public static final class mlpqmZjOs {
        public static final String kYdyTwjInUpMU = "kYdyTwjInUpMU";
        public static final String CIBjtaMg = "CIBjtaMg";
        public static final String aqXrCh = "aqXrCh";

        private mlpqmZjOs() {
        }
    }
}
