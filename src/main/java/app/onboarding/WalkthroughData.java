/*
 * Value holder for one walkthrough page: a before image path, an after image path and an int
 * title. equals and hashCode use all three fields, and toString prints them in the order they are
 * declared.
 */
package app.onboarding;

public final class WalkthroughData {
    public final String beforeImagePath;
    public final String afterImagePath;
    public final int title;

    public WalkthroughData(String beforeImagePath, String afterImagePath, int title) {
        this.beforeImagePath = beforeImagePath;
        this.afterImagePath = afterImagePath;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof WalkthroughData) {
            WalkthroughData other = (WalkthroughData) obj;
            String beforeImagePath = other.beforeImagePath;
            // Both paths must be non-null, because a null path on this side throws
            // NullPointerException here and in hashCode.
            if (!this.beforeImagePath.equals(beforeImagePath)) {
                return false;
            }
            if (!afterImagePath.equals(other.afterImagePath)) {
                return false;
            }
            // The title is compared last, so two paths that differ return false before the title
            // is checked.
            return title == other.title;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31*(31*hash(before)+hash(after))+title; for example, path hashes 1 and 2 with
        // title 5 give (31+2)*31+5 = 1028.
        int hash = (beforeImagePath.hashCode() * 31 + afterImagePath.hashCode()) * 31;
        return Integer.hashCode(this.title) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WalkthroughData(beforeImagePath=");
        builder.append(beforeImagePath);
        builder.append(", afterImagePath=");
        builder.append(afterImagePath);
        builder.append(", title=");
        return app.util2.CommonUtils.appendIntString(builder, title, ")");
    }
}
