package cg;

/**
 * Hidden-string pool of the code protector, whose data and decoder are not part of the app: each
 * entry holds its own key, undecoded.
 */
public final class wSe {
    private wSe() {
    }

    public static final class GyKfhtL {
        public static final String SqESo = "SqESo";
        public static final String tGUGsEH = "tGUGsEH";

        private GyKfhtL() {
        }
    }
}
