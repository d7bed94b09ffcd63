package encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class ByteTextCodec {
  public static final byte[] TABLE_A = {};

  public static final byte[] TABLE_B = {};

  // Reverse indexes of TABLE_A and TABLE_B: character code to table position, -1 when absent.
  public static final byte[] UPPER_LOOKUP = new byte[128];
  public static final byte[] LOWER_LOOKUP = new byte[128];

  public static final Charset CHARSET = StandardCharsets.ISO_8859_1;

  static {
    Arrays.fill(UPPER_LOOKUP, (byte) -1);
    for (int idx = 0; idx < TABLE_A.length; idx++) {
      final byte b = TABLE_A[idx];
      if (b > 0) {
        UPPER_LOOKUP[b] = (byte) idx;
      }
    }

    Arrays.fill(LOWER_LOOKUP, (byte) -1);
    for (int idx = 0; idx < TABLE_B.length; idx++) {
      final byte b = TABLE_B[idx];
      if (b > 0) {
        LOWER_LOOKUP[b] = (byte) idx;
      }
    }
  }

  /**
   * Appends bytes as base-900 codewords, six bytes at a time, and the remainder one value per byte.
   *
   * @param length count to encode
   * @param offset mode flag; 0 together with a length of 1 selects the single-byte shift
   * @param result buffer to write into
   * @param data bytes to encode
   */
  public static void appendRawBytes(
      final int length, final int offset, final StringBuilder result, final byte[] data) {

    if (length == 1 && offset == 0) {
      result.append('\u0391');
    } else if (length % 6 == 0) {
      result.append('\u039c');
    } else {
      result.append('\u0385');
    }

    int index = 0;
    if (length >= 6) {
      final char[] chars = new char[5];
      for (; length - index >= 6; index += 6) {
        long longVal = 0;
        for (int i = 0; i < 6; i++) {
          longVal = (longVal << 8) + ((int) data[index + i] & 0x000000ff);
        }
        for (int shift = 0; shift < 5; shift++) {
          chars[shift] = (char) (longVal % 900);
          longVal /= 900;
        }
        for (int shift = 4; shift >= 0; shift--) {
          result.append(chars[shift]);
        }
      }
    }
    for (; index < length; index++) {
      result.append((char) (data[index] & 0x000000ff));
    }
  }

  /**
   * Appends a digit string as base-900 codewords, in groups of up to 44 digits.
   *
   * @param startIndex offset in input to start at
   * @param innerDelta number of digits to encode
   * @param input text holding the digits
   * @param result buffer to write into
   */
  public static void appendDecimalChunks(
      final int startIndex,
      final int innerDelta,
      final String input,
      final StringBuilder result) {
    final StringBuilder buffer = new StringBuilder(innerDelta / 3 + 1);
    final BigInteger biggus = BigInteger.valueOf(900);
    final BigInteger zeroish = BigInteger.valueOf(0);
    for (int index = 0; index < innerDelta; ) {
      buffer.setLength(0);
      int group = Math.min(44, innerDelta - index);

      final String output =
          "1" + input.substring(startIndex + index, startIndex + index + group);
      index += group;
      BigInteger longValue = new BigInteger(output);
      do {
        buffer.append((char) longValue.mod(biggus).intValue());
      } while (!(longValue = longValue.divide(biggus)).equals(zeroish));
      for (int idx = buffer.length() - 1; idx >= 0; idx--) {
        result.append(buffer.charAt(idx));
      }
    }
  }

  /**
   * encodes
   *
   * @param input text to encode
   * @param startIndex offset in text to encode at
   * @param count amount of data to encode
   * @param result buffer to write into
   * @param compModeCP compression mode
   * @return compression mode at exit
   */
  public static int encodeText(
      final String input,
      final int startIndex,
      final int count,
      final StringBuilder result,
      final int compModeCP) {
    final StringBuilder buffer = new StringBuilder(count);
    int currentPos = 0;
    int chr;
    int compMode = compModeCP;
    // After a mode switch the same character is read again in the new mode.
    while (true) {
      final int shift = startIndex + currentPos;
      chr = input.charAt(shift);
      final byte[] lower = LOWER_LOOKUP;
      final byte[] upper = UPPER_LOOKUP;
      switch (compMode) {
        case 0:
          if (isUpperOrSpace((char) chr)) {
            if (chr == ' ') {
              buffer.append('\u001a');
            } else {
              buffer.append((char) (chr - 65));
            }
          } else {
            if (isLowerOrSpace((char) chr)) {
              buffer.append('\u001b');
              compMode = 1;
              continue;
            } else if (upper[chr] != -1) {
              buffer.append('\u001c');
              compMode = 2;
              continue;
            } else {
              buffer.append('\u001d');
              buffer.append((char) lower[chr]);
            }
          }
          break;
        case 1:
          if (isLowerOrSpace((char) chr)) {
            if (chr == ' ') {
              buffer.append('\u001a');
            } else {
              buffer.append((char) (chr - 97));
            }
          } else {
            if (isUpperOrSpace((char) chr)) {
              buffer.append('\u001b');
              buffer.append((char) (chr - 65));
            } else {
              if (upper[chr] != -1) {
                buffer.append('\u001c');
                compMode = 2;
                continue;
              } else {
                buffer.append('\u001d');
                buffer.append((char) lower[chr]);
              }
            }
          }
          break;
        case 2:
          final byte value = upper[chr];
          if (value != -1) {
            buffer.append((char) value);
          } else {
            if (isUpperOrSpace((char) chr)) {
              buffer.append('\u001c');
              compMode = 0;
              continue;
            } else if (isLowerOrSpace((char) chr)) {
              buffer.append('\u001b');
              compMode = 1;
              continue;
            } else if ((shift + 1) < count && lower[input.charAt(shift + 1)] != -1) {
              buffer.append('\u0019');
              compMode = 3;
              continue;
            } else {
              buffer.append('\u001d');
              buffer.append((char) lower[chr]);
            }
          }
          break;
        default:
          final byte innerDec = lower[chr];
          if (innerDec == -1) {
            buffer.append('\u001d');
            compMode = 0;
            continue;
          }
          buffer.append((char) innerDec);
          break;
      }
      if (++currentPos >= count) {
        break;
      }
    }
    // Pack pairs of sub-mode values into single codewords; an odd tail is padded with 29.
    final int length = buffer.length();
    int high = 0;
    for (int index = 0; index < length; index++) {
      int push = 0;
      if (index % 2 != 0) {
        push = (buffer.charAt(index) + high * 30);
        result.append((char) push);
      } else {
        high = buffer.charAt(index);
      }
    }
    if (length % 2 != 0) {
      result.append((char) (high * 30 + 29));
    }
    return compMode;
  }

  public static boolean isLowerOrSpace(final char ch) {
    return ch == ' ' || (ch >= 'a' && ch <= 'z');
  }

  public static boolean isUpperOrSpace(final char ch) {
    return ch == ' ' || (ch >= 'A' && ch <= 'Z');
  }
}
