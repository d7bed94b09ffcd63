/*
 * Builds one period formatter on first use and caches it in a static field, so later calls return
 * that same object. The pattern is a literal P, fields 0 to 3 with suffixes Y, M, W and D, a
 * separator, then fields 4, 5 and 9 with suffixes H, M and S. Afterwards, each field's suffix gets
 * a list of affixes drawn from the other fields' suffixes.
 */
package period;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import format.PeriodFormatter;

public abstract class PeriodFormats {
   public static PeriodFormatter formatter;

   public static PeriodFormatter getFormatter() {
      if (formatter == null) {
         PeriodBuilder b = new PeriodBuilder();
         // reset the builder state
         ArrayList pairs = b.elementPairs;
         if (pairs == null) {
            b.elementPairs = new ArrayList<>();
         } else {
            pairs.clear();
         }
         b.notPrinter = false;
         b.notParser = false;
         b.fieldFormats = new FieldFormat[10];
         TextLiteral prefix = new TextLiteral("P");
         b.appendPair(prefix, prefix);
         b.appendField(0);
         b.appendSuffix("Y");
         b.appendField(1);
         b.appendSuffix("M");
         b.appendField(2);
         b.appendSuffix("W");
         b.appendField(3);
         b.appendSuffix("D");

         // separator between the date and the time fields
         ArrayList allPairs = b.elementPairs;
         List list = allPairs;
         if (allPairs.size() != 0) {
            int size = allPairs.size();
            FieldSeparator lastSeparator;
            // Scans back from the end in steps of two for the last FieldSeparator; when none is
            // found, list stays the whole pair list.
            while (true) {
               int i = size - 1;
               if (i < 0) {
                  lastSeparator = null;
                  break;
               }
               if (allPairs.get(i) instanceof FieldSeparator) {
                  lastSeparator = (FieldSeparator) allPairs.get(i);
                  list = allPairs.subList(size, allPairs.size());
                  break;
               }
               size -= 2;
            }
            // A separator found at the very end, with nothing after it, is rejected as two
            // adjacent separators.
            if (lastSeparator != null && list.size() == 0) {
               throw new IllegalStateException("Cannot have two adjacent separators");
            }
            // Everything after the last separator, or everything when there is none, is folded
            // into one composite printer and parser. Those entries are then replaced by a single
            // FieldSeparator built from the composite.
            Object[] composite = PeriodBuilder.createComposite(list);
            list.clear();
            FieldSeparator separator = new FieldSeparator((ElementPrinter) composite[0], (ElementParser) composite[1]);
            // The separator is added twice, keeping the two-entries-per-element layout that the
            // backward scan steps through.
            list.add(separator);
            list.add(separator);
         } else {
            // When the pair list is empty, the separator is built from empty text literals
            // instead.
            TextLiteral empty;
            FieldSeparator separator = new FieldSeparator(empty = TextLiteral.EMPTY, empty);
            b.appendPair(separator, separator);
         }

         b.appendField(4);
         b.appendSuffix("H");
         b.appendField(5);
         b.appendSuffix("M");
         b.appendField(9);
         b.appendSuffix("S");

         PeriodFormatter result = PeriodBuilder.toFormatter(b.elementPairs, b.notPrinter, b.notParser);
         // finish the suffixes of every field against those of the other fields
         for (FieldFormat fieldFormat : b.fieldFormats) {
            if (fieldFormat != null) {
               FieldFormat[] all = b.fieldFormats;
               HashSet prefixes = new HashSet<>();
               HashSet suffixes = new HashSet<>();
               for (FieldFormat other : all) {
                  // Collects the suffixes of every other non-null field format.
                  if (other != null && !fieldFormat.equals(other)) {
                     prefixes.add(null);
                     suffixes.add(other.suffix);
                  }
               }
               FieldAffix suffix = fieldFormat.suffix;
               // Suffixes whose otherAffixes is already set are skipped.
               if (suffix != null && suffix.otherAffixes == null) {
                  String[] affixes = suffix.getAffixes();
                  int shortestLength = Integer.MAX_VALUE;
                  String shortest = null;
                  for (String affix : affixes) {
                     if (affix.length() < shortestLength) {
                        shortestLength = affix.length();
                        shortest = affix;
                     }
                  }
                  HashSet ignored = new HashSet<>();
                  for (FieldAffix otherSuffix : (HashSet<FieldAffix>) suffixes) {
                     if (otherSuffix != null) {
                        for (String affix : otherSuffix.getAffixes()) {
                           // Keeps another field's affix when it is longer than this suffix's
                           // shortest affix, or when it differs from it only in case. For example,
                           // with shortest "M", an "m" is kept, but "M" and "Y" are not.
                           if (affix.length() > shortestLength || affix.equalsIgnoreCase(shortest) && !affix.equals(shortest)) {
                              ignored.add(affix);
                           }
                        }
                     }
                  }
                  // An empty set gives an empty array, not null, so the suffix is not processed
                  // again.
                  suffix.otherAffixes = (String[]) ignored.toArray(new String[ignored.size()]);
               }
            }
         }
         b.fieldFormats = (FieldFormat[]) b.fieldFormats.clone();
         formatter = result;
      }
      return formatter;
   }
}
