/*
 * Orders PremiumPlan objects by their getIndex values and delegates the comparison to f1_2.n.
 */
package app.premium;

import java.util.Comparator;

import jg.f1_2;

import ixvelio.app.remove.data.PremiumPlan;

public final class PlanIndexComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return f1_2.n(((PremiumPlan) obj).getIndex(), ((PremiumPlan) obj2).getIndex());
    }
}
