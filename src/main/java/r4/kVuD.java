package r4;

/**
 * Hidden-string pool of the code protector, whose data and decoder are not part of the app: each
 * entry holds its own key, undecoded.
 */
public final class kVuD {
    private kVuD() {
    }

    public static final class tSwACrxvtOhqmC {
        public static final String RZgHIt = "RZgHIt";
        public static final String beagFNTX = "beagFNTX";
        public static final String cVWfBsFcSZi = "cVWfBsFcSZi";

        private tSwACrxvtOhqmC() {
        }
    }
}
