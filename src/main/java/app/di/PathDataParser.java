/*
 * Parses an SVG-style path string into a list of command objects, and separately forwards a
 * five-argument callback to whatever object is held in values. parsePathData first trims blank
 * characters from both ends. It then repeats three steps: find the next command letter, read the
 * numbers after it into the float buffer in values, and turn those numbers into one command object
 * per complete group of that letter's arity. Each number is read by a hand-written decimal parser
 * that packs the end position and the float bits into one long. The values buffer is shared state:
 * it is reused from slot 0 for each command and may be replaced by a larger array while parsing.
 */
package app.di;

import com.google.android.gms.measurement.internal.a0_2;
import com.google.android.gms.measurement.internal.e3_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PathDataParser implements a0_2 {
    /**
     * Holds a float[] parameter buffer while parsePathData runs, and an e3_2 when a(...) is
     * called; each use casts it, so the wrong kind throws ClassCastException. parsePathData writes
     * slot 0 before any growth check, so the buffer must already have at least one slot.
     */
    public Object values;

    /**
     * Returns the commands in input order, and an empty or all-blank string gives an empty list.
     * Example "M10,20L5.5-3z": M reads 10 and 20 and adds one f_2. L reads 5.5, then '-' starts -3
     * with no separator needed, then reading at 'z' gives NaN and ends the numbers, so one
     * e_2(5.5, -3) follows. z adds the shared close instance.
     */
    public static ArrayList parsePathData(PathDataParser parser, String pathData) {

        ArrayList pathCommands = new ArrayList<>();
        // endIndex is the exclusive end after trimming; scanning loops stop at it, while
        // dataLength below only guards charAt look-ahead.
        int endIndex = pathData.length();
        int currentIndex;

        // Trim all whitespace at start and end
        for (currentIndex = 0; currentIndex < endIndex && Intrinsics.compare(pathData.charAt(currentIndex), 32) <= 0; currentIndex++) {}
        // Any character at or below code 32, control characters included, counts as blank; an
        // all-blank string leaves currentIndex equal to endIndex, so the main loop never runs.
        for (; endIndex > currentIndex && Intrinsics.compare(pathData.charAt(endIndex - 1), 32) <= 0; endIndex--) {}

        // Parse commands
        int parameterIndex = 0;

        // Each pass handles one command letter and its numbers; currentIndex is left on the
        // character after the last consumed number, where the next letter search starts.
        while (currentIndex < endIndex) {
            int nextIndex;
            char command;

            // Look for command letter; 'e' belongs to an exponent
            while (true) {
                nextIndex = currentIndex + 1;
                command = pathData.charAt(currentIndex);
                int lowerCase = command | 0x20;
                // OR with 0x20 folds upper case onto lower case and the product test accepts 'a'
                // through 'z'. 'e' is excluded so an exponent inside a number is never taken as a
                // command. Non-letters, such as stray digits before the first command, are stepped
                // over.
                if ((lowerCase - 122) * (lowerCase - 97) <= 0 && lowerCase != 101) {
                    break;
                }
                if (nextIndex >= endIndex) {
                    // No letter before the end: '\0' makes the outer loop move currentIndex to the
                    // end and exit.
                    command = '\0';
                    break;
                }
                currentIndex = nextIndex;
            }

            if (command != '\0') {
                // Close commands take no parameters
                if ((command | 0x20) != 122) {
                    // parameterIndex counts the floats stored for this command; resetting it means
                    // each command sees only its own numbers. For 'z' this block is skipped and
                    // nextIndex stays just after the letter.
                    parameterIndex = 0;
                    // Each pass reads one number; the loop stops at the end of input or when no
                    // number can be read, normally at the next command letter.
                    while (true) {
                        // Skip whitespace
                        if (nextIndex < endIndex && Intrinsics.compare(pathData.charAt(nextIndex), 32) <= 0) {
                            nextIndex++;
                            continue;
                        }
                        // End index in the upper 32 bits, raw float bits in the lower; NaN when no number was read
                        long parsed;
                        int storeIndex;
                        parse: {
                            if (nextIndex != endIndex) {
                                char ch = pathData.charAt(nextIndex);
                                // A '-' must be followed by a digit or '.'; otherwise the result
                                // is NaN positioned just after the '-', which ends this command's
                                // numbers and consumes the lone sign.
                                boolean negative = ch == '-';
                                int start;
                                if (negative) {
                                    start = nextIndex + 1;
                                    if (start == endIndex) {
                                        parsed = (long) start << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                        storeIndex = parameterIndex;
                                        break parse;
                                    }
                                    ch = pathData.charAt(start);
                                    // (char) (ch - 48) >= 10 is an unsigned digit test: characters
                                    // below '0' wrap to large char values, so only '0' to '9'
                                    // pass.
                                    if ((char) (ch - 48) >= '\n' && ch != '.') {
                                        parsed = (long) start << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                        storeIndex = parameterIndex;
                                        break parse;
                                    }
                                } else {
                                    start = nextIndex;
                                }
                                // dataLength is the untrimmed length and only guards charAt; the
                                // digit loops themselves stop at endIndex.
                                int dataLength = pathData.length();
                                long signBit = 0L;
                                int index = start;
                                // mantissa collects every digit before and after the point as one
                                // integer, so 12.5 becomes 125 with exponent -1.
                                long mantissa = 0L;
                                // Integer digits
                                while (index != endIndex) {
                                    int digit = ch - 48;
                                    if ((char) digit >= '\n') {
                                        break;
                                    }
                                    mantissa = mantissa * 10L + digit;
                                    if (++index < dataLength) {
                                        ch = pathData.charAt(index);
                                        continue;
                                    }
                                    // When input runs out, ch becomes '\0', so the '.' and
                                    // exponent tests below fail.
                                    ch = '\0';
                                }
                                // digitCount starts as the number of integer digits and later
                                // gains the fraction digits; a total of zero means no number was
                                // present.
                                int digitCount = index - start;
                                int fractionEnd;
                                int exponent;
                                int fractionStart;
                                // A number may start with '.': for ".5" the integer loop reads
                                // nothing and the fraction supplies the digit. A second '.' ends
                                // the number, so "1.5.5" yields 1.5 and then .5.
                                if (index != endIndex && ch == '.') {
                                    fractionStart = index + 1;
                                    fractionEnd = fractionStart;
                                    // Read fraction digits four at a time
                                    while (true) {
                                        // At least four characters must remain before endIndex;
                                        // shorter tails go to the one-digit loop below.
                                        if (endIndex - fractionEnd < 4) {
                                            storeIndex = parameterIndex;
                                            break;
                                        }
                                        char firstChar = pathData.charAt(fractionEnd);
                                        storeIndex = parameterIndex;
                                        // The four characters are packed into 16-bit lanes of one
                                        // long. fourDigits is negative when the group is rejected,
                                        // which ends this loop; otherwise it is appended as four
                                        // decimal places through mantissa * 10000.
                                        long packed = firstChar | (long) pathData.charAt(fractionEnd + 1) << 16
                                                | (long) pathData.charAt(fractionEnd + 2) << 32 | (long) pathData.charAt(fractionEnd + 3) << 48;
                                        long shifted = packed - 13511005043687472L;
                                        int fourDigits;
                                        if (((packed + 19703549022044230L | shifted) & ~0x7f007f007f007fL) != 0L) {
                                            fourDigits = -1;
                                        } else {
                                            fourDigits = (int) (shifted * 281475406208040961L >>> 48);
                                        }
                                        if (fourDigits < 0) {
                                            break;
                                        }
                                        mantissa = mantissa * 10000L + fourDigits;
                                        fractionEnd += 4;
                                        parameterIndex = storeIndex;
                                    }
                                    char fractionChar = 0;
                                    boolean hasChar;
                                    // fractionChar is the character after the last grouped digit;
                                    // hasChar is false when input is already exhausted.
                                    if (fractionEnd < dataLength) {
                                        fractionChar = pathData.charAt(fractionEnd);
                                        hasChar = true;
                                    } else {
                                        hasChar = false;
                                    }
                                    // Remaining fraction digits one at a time
                                    while (true) {
                                        if (hasChar) {
                                            if (fractionEnd != endIndex) {
                                                int digit = fractionChar - 48;
                                                if ((char) digit < '\n') {
                                                    mantissa = mantissa * 10L + digit;
                                                    if (++fractionEnd < dataLength) {
                                                        fractionChar = pathData.charAt(fractionEnd);
                                                        hasChar = true;
                                                        continue;
                                                    }
                                                    hasChar = false;
                                                    continue;
                                                }
                                            }
                                            // exponent becomes minus the number of fraction digits
                                            // and digitCount adds them: for "5.25" mantissa is
                                            // 525, exponent -2 and digitCount 3.
                                            exponent = fractionStart - fractionEnd;
                                            digitCount -= exponent;
                                            ch = fractionChar;
                                            break;
                                        }
                                        // Input ran out: feeding '\0' fails the digit test on the
                                        // next pass and ends the fraction.
                                        fractionChar = '\0';
                                        hasChar = true;
                                    }
                                } else {
                                    storeIndex = parameterIndex;
                                    fractionStart = index;
                                    fractionEnd = fractionStart;
                                    exponent = 0;
                                }
                                // No digits at all, as in "." or "-.", yields NaN positioned after
                                // what was scanned, which ends the parameter loop.
                                if (digitCount == 0) {
                                    parsed = (long) fractionEnd << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                } else {
                                    int numberEnd;
                                    int exponentValue;
                                    // Exponent part
                                    if ((ch | 0x20) == 101) {
                                        numberEnd = fractionEnd + 1;
                                        char expSign;
                                        if (numberEnd < dataLength) {
                                            expSign = pathData.charAt(numberEnd);
                                        } else {
                                            expSign = '\0';
                                        }
                                        boolean exponentNegative = expSign == '-';
                                        if (exponentNegative || expSign == '+') {
                                            numberEnd = fractionEnd + 2;
                                        }
                                        int expDigit = numberEnd < dataLength ? pathData.charAt(numberEnd) : 0;
                                        exponentValue = 0;
                                        while (numberEnd != endIndex) {
                                            expDigit -= 48;
                                            if ((char) expDigit >= '\n') {
                                                break;
                                            }
                                            // Digits keep being consumed once exponentValue
                                            // reaches 1024, but the value stops growing, so a long
                                            // exponent cannot overflow int.
                                            if (exponentValue < 1024) {
                                                exponentValue = exponentValue * 10 + expDigit;
                                            }
                                            if (++numberEnd < dataLength) {
                                                expDigit = pathData.charAt(numberEnd);
                                            } else {
                                                expDigit = 0;
                                            }
                                        }
                                        if (exponentNegative) {
                                            exponentValue = -exponentValue;
                                        }
                                        exponent += exponentValue;
                                    } else {
                                        numberEnd = fractionEnd;
                                        exponentValue = 0;
                                    }
                                    boolean truncated;
                                    // More than 19 digits: skip leading zeros, then keep only as many digits as fit
                                    if (digitCount > 19) {
                                        char leading = pathData.charAt(start);
                                        int leadingIndex = start;
                                        // Leading '0' and '.' characters do not count toward the
                                        // limit, so a long run of leading zeros can still take the
                                        // normal path.
                                        while (numberEnd != endIndex && (leading == '0' || leading == '.')) {
                                            if (leading == '0') {
                                                digitCount--;
                                            }
                                            if (++leadingIndex < dataLength) {
                                                leading = pathData.charAt(leadingIndex);
                                                continue;
                                            }
                                            leading = '\0';
                                        }
                                        // The mantissa is rebuilt from scratch because the first
                                        // pass may have overflowed. Digits are added, integer part
                                        // first, only while it stays under the unsigned bound, and
                                        // the digits left unread move into the exponent.
                                        if (digitCount > 19) {
                                            char digitChar = pathData.charAt(start);
                                            mantissa = 0L;
                                            while (start != index
                                                    && Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) < 0) {
                                                mantissa = mantissa * 10L + (digitChar - 48);
                                                digitChar = ++start < dataLength ? pathData.charAt(start) : '\0';
                                            }
                                            if (Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) >= 0) {
                                                // The integer digits hit the bound: exponent is the
                                                // count of integer digits left unread plus the
                                                // written exponent, and the fraction is ignored.
                                                exponent = index - start + exponentValue;
                                            } else {
                                                char fractionDigit = pathData.charAt(fractionStart);
                                                int fractionIndex = fractionStart;
                                                while (fractionIndex != fractionEnd && Long.compare(mantissa ^ 0x8000000000000000L,
                                                        -8223372036854775808L) < 0) {
                                                    mantissa = mantissa * 10L + (fractionDigit - 48);
                                                    fractionDigit = ++fractionIndex < dataLength ? pathData.charAt(fractionIndex) : '\0';
                                                }
                                                // Otherwise fraction digits continue the mantissa,
                                                // and exponent becomes minus the fraction digits
                                                // used plus the written exponent.
                                                exponent = fractionStart - fractionIndex + exponentValue;
                                            }
                                            // truncated keeps the number off the small-exponent
                                            // path even when the exponent is small, since the
                                            // mantissa no longer holds every digit.
                                            truncated = true;
                                        } else {
                                            truncated = false;
                                        }
                                    } else {
                                        truncated = false;
                                    }
                                    // XOR with Long.MIN_VALUE followed by a signed compare acts as
                                    // an unsigned compare. The small path needs -10 <= exponent <=
                                    // 10 and a mantissa under that bound. For 5.5, mantissa 55 and
                                    // exponent -1 give 55 divided by the table entry at index 1.
                                    if (-10 <= exponent && exponent < 11 && !truncated
                                            && Long.compare(mantissa ^ 0x8000000000000000L, -9223372036837998592L) <= 0) {
                                        // Small exponent: scale by a power of ten from the table
                                        float value = mantissa;
                                        float[] powersOfTen = w0.b_2.a;
                                        float result;
                                        if (exponent < 0) {
                                            result = value / powersOfTen[-exponent];
                                        } else {
                                            result = value * powersOfTen[exponent];
                                        }
                                        // The sign is applied after scaling, so "-0.5" is computed
                                        // as 0.5 and then negated.
                                        if (negative) {
                                            result = -result;
                                        }
                                        parsed = (long) numberEnd << 32 | Float.floatToRawIntBits(result) & 0xffffffffL;
                                    } else if (mantissa != 0L) {
                                        if (-126 <= exponent && exponent < 128) {
                                            // Multiply by a precomputed power-of-ten mantissa and round;
                                            // ambiguous cases fall back to Float.parseFloat
                                            long power = w0.b_2.b[exponent + 325];
                                            int leadingZeros = Long.numberOfLeadingZeros(mantissa);
                                            // The mantissa is shifted left until its top bit is
                                            // set; leadingZeros is kept so the binary exponent can
                                            // be rebuilt.
                                            long normalized = mantissa << leadingZeros;
                                            // Both 64-bit factors are split into 32-bit halves and
                                            // recombined so that product holds the upper 64 bits
                                            // of their 128-bit product; the lower 64 bits are
                                            // dropped.
                                            long low = normalized & 0xffffffffL;
                                            long high = normalized >>> 32;
                                            long powerLow = power & 0xffffffffL;
                                            long powerHigh = power >>> 32;
                                            long cross = powerHigh * low;
                                            long product = high * powerHigh
                                                    + (high * powerLow + (low * powerLow >>> 32) + (cross & 0xffffffffL) >>> 32)
                                                    + (cross >>> 32);
                                            // upperBit is the product's top bit; shifting right by
                                            // 10 when it is set, or by 9 when it is not, leaves
                                            // the same count of significant bits, and shift
                                            // records which case applied.
                                            int upperBit = (int) (product >>> 63);
                                            long upper = product >>> upperBit + 9;
                                            int shift = leadingZeros + (upperBit ^ 1);
                                            long lowBits = product & 0x1ffL;
                                            // The nine bits below the kept ones decide whether
                                            // rounding is certain. When they are all ones, or all
                                            // zeros with upper ending in binary 01, the result
                                            // could round either way, so the text is reparsed with
                                            // Float.parseFloat.
                                            if (lowBits != 511L && (lowBits != 0L || (upper & 3L) != 1L)) {
                                                // Adding one and halving rounds to the final width.
                                                // If that carries past the top, the mantissa is
                                                // reset to the implicit bit alone and shift drops by
                                                // one, which raises the exponent.
                                                long rounded = upper + 1L >>> 1;
                                                if (rounded >= 9007199254740992L) {
                                                    shift--;
                                                    rounded = 4503599627370496L;
                                                }
                                                // Clearing the implicit bit leaves the double's
                                                // stored fraction field.
                                                long fraction = rounded & ~0x10000000000000L;
                                                // biasedExponent combines a value scaled from the
                                                // decimal exponent with the normalization shift.
                                                // Only 1 to 2046 form a normal double; anything else
                                                // is reparsed with Float.parseFloat.
                                                long biasedExponent = (exponent * 217706L >> 16) + 1024 + 63 - shift;
                                                long position;
                                                long bits;
                                                if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                    long doubleBits = biasedExponent << 52 | fraction;
                                                    if (negative) {
                                                        signBit = Long.MIN_VALUE;
                                                    }
                                                    // The double is assembled from its bit fields with
                                                    // the sign bit added, then narrowed to float.
                                                    float result = (float) Double.longBitsToDouble(doubleBits | signBit);
                                                    position = (long) numberEnd << 32;
                                                    bits = Float.floatToRawIntBits(result);
                                                } else {
                                                    // The substring starts at nextIndex, before any '-',
                                                    // so parseFloat sees the sign; it ends at numberEnd,
                                                    // after any exponent.
                                                    String number = pathData.substring(nextIndex, numberEnd);
                                                    Intrinsics.checkNotNullExpressionValue(number,
                                                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                                    float parseFloat = Float.parseFloat(number);
                                                    position = (long) numberEnd << 32;
                                                    bits = Float.floatToRawIntBits(parseFloat);
                                                }
                                                parsed = position | bits & 0xffffffffL;
                                            } else {
                                                String number = pathData.substring(nextIndex, numberEnd);
                                                Intrinsics.checkNotNullExpressionValue(number, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                                float parseFloat = Float.parseFloat(number);
                                                parsed = (long) numberEnd << 32 | Float.floatToRawIntBits(parseFloat) & 0xffffffffL;
                                            }
                                        } else {
                                            // Exponents outside -126..127 with a nonzero mantissa
                                            // are also reparsed with Float.parseFloat.
                                            String number = pathData.substring(nextIndex, numberEnd);
                                            Intrinsics.checkNotNullExpressionValue(number, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                            parsed = (long) numberEnd << 32
                                                    | Float.floatToRawIntBits(Float.parseFloat(number)) & 0xffffffffL;
                                        }
                                    } else {
                                        // A zero mantissa that missed the small path, as in
                                        // "0e30", gives 0.0 or -0.0 according to the sign.
                                        parsed = (long) numberEnd << 32 | Float.floatToRawIntBits(negative ? -0.0F : 0.0F) & 0xffffffffL;
                                    }
                                }
                            } else {
                                // Reached only at the end of input: NaN with nextIndex unchanged
                                // ends the parameter loop.
                                parsed = (long) nextIndex << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                storeIndex = parameterIndex;
                            }
                        }
                        // Unpacks the long: the upper half is where scanning resumes and the lower
                        // half holds the float bits.
                        nextIndex = (int) (parsed >>> 32);
                        float argument = Float.intBitsToFloat((int) (parsed & 0xffffffffL));

                        // Store parameter, growing the buffer when it is full
                        if (!Float.isNaN(argument)) {
                            // The buffer is read from values on every store because the growth
                            // step below may have replaced it.
                            float[] currentArray = (float[]) parser.values;
                            parameterIndex = storeIndex + 1;
                            currentArray[storeIndex] = argument;
                            // Growth follows the write that fills the last slot, so the next write
                            // always has room; the new length is twice the count, so a full 4-slot
                            // buffer becomes 8.
                            if (parameterIndex >= currentArray.length) {
                                System.arraycopy(currentArray, 0, parser.values = new float[parameterIndex * 2], 0, currentArray.length);
                            }
                        } else {
                            // A NaN is not stored, so parameterIndex stays equal to the count of
                            // numbers actually read.
                            parameterIndex = storeIndex;
                        }

                        // Skip commas
                        for (; nextIndex < endIndex && pathData.charAt(nextIndex) == ','; nextIndex++) {}
                        // Commas after a number are skipped here and blanks at the top of the next
                        // pass. The loop stops at the end of input or after a failed read, leaving
                        // nextIndex on the character that failed.
                        if (nextIndex >= endIndex || Float.isNaN(argument)) {
                            break;
                        }
                    }
                }

                // Now create the appropriate command based on the command letter
                currentIndex = nextIndex;
                // params is read after the loop so it sees the final buffer after any growth; only
                // the first parameterIndex entries belong to this command.
                float[] params = (float[]) parser.values;
                if (command == 'z' || command == 'Z') {
                    // 'z' and 'Z' both add the same shared instance and use no numbers.
                    pathCommands.add(w0.g_2.b_2.c);
                } else {
                    // Every letter takes its numbers in whole groups of its arity and ignores a
                    // short tail: "L1 2 3" adds one e_2(1, 2) and drops the 3.
                    int startIndex = 2;
                    if (command == 'm') {
                        int lastIndex = parameterIndex - 2;
                        // With fewer than two numbers nothing is added. The first pair builds n_2
                        // and any later pairs build m_2, the same type 'l' produces.
                        if (lastIndex >= 0) {
                            pathCommands.add(new w0.g_2.n_2(params[0], params[1]));
                            for (; startIndex <= lastIndex; startIndex += 2) {
                                pathCommands.add(new w0.g_2.m_2(params[startIndex], params[startIndex + 1]));
                            }
                        }
                    } else if (command == 'M') {
                        int lastIndex = parameterIndex - 2;
                        // The first pair builds f_2 and any later pairs build e_2, the same type
                        // 'L' produces.
                        if (lastIndex >= 0) {
                            pathCommands.add(new w0.g_2.f_2(params[0], params[1]));
                            for (; startIndex <= lastIndex; startIndex += 2) {
                                pathCommands.add(new w0.g_2.e_2(params[startIndex], params[startIndex + 1]));
                            }
                        }
                    } else if (command == 'l') {
                        int lastIndex = parameterIndex - 2;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 2) {
                            pathCommands.add(new w0.g_2.m_2(params[paramIndex], params[paramIndex + 1]));
                        }
                    } else if (command == 'L') {
                        int lastIndex = parameterIndex - 2;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 2) {
                            pathCommands.add(new w0.g_2.e_2(params[paramIndex], params[paramIndex + 1]));
                        }
                    } else if (command == 'h') {
                        // One-number commands: each stored number yields its own object.
                        int lastIndex = parameterIndex - 1;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex++) {
                            pathCommands.add(new w0.g_2.l_2(params[paramIndex]));
                        }
                    } else if (command == 'H') {
                        int lastIndex = parameterIndex - 1;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex++) {
                            pathCommands.add(new w0.g_2.d_2(params[paramIndex]));
                        }
                    } else if (command == 'v') {
                        int lastIndex = parameterIndex - 1;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex++) {
                            pathCommands.add(new w0.g_2.r_2(params[paramIndex]));
                        }
                    } else if (command == 'V') {
                        int lastIndex = parameterIndex - 1;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex++) {
                            pathCommands.add(new w0.g_2.s_2(params[paramIndex]));
                        }
                    } else if (command == 'c') {
                        // Curve commands take six numbers per object; 's', 'S', 'q' and 'Q' below
                        // take four, and 't' and 'T' take two.
                        int lastIndex = parameterIndex - 6;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 6) {
                            pathCommands.add(new w0.g_2.k(params[paramIndex], params[paramIndex + 1], params[paramIndex + 2], params[paramIndex + 3], params[paramIndex + 4], params[paramIndex + 5]));
                        }
                    } else if (command == 'C') {
                        int lastIndex = parameterIndex - 6;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 6) {
                            pathCommands.add(new w0.g_2.c_2(params[paramIndex], params[paramIndex + 1], params[paramIndex + 2], params[paramIndex + 3], params[paramIndex + 4], params[paramIndex + 5]));
                        }
                    } else if (command == 's') {
                        int lastIndex = parameterIndex - 4;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 4) {
                            pathCommands.add(new w0.g_2.p_2(params[paramIndex], params[paramIndex + 1], params[paramIndex + 2], params[paramIndex + 3]));
                        }
                    } else if (command == 'S') {
                        int lastIndex = parameterIndex - 4;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 4) {
                            pathCommands.add(new w0.g_2.h_2(params[paramIndex], params[paramIndex + 1], params[paramIndex + 2], params[paramIndex + 3]));
                        }
                    } else if (command == 'q') {
                        int lastIndex = parameterIndex - 4;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 4) {
                            pathCommands.add(new w0.g_2.o_2(params[paramIndex], params[paramIndex + 1], params[paramIndex + 2], params[paramIndex + 3]));
                        }
                    } else if (command == 'Q') {
                        int lastIndex = parameterIndex - 4;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 4) {
                            pathCommands.add(new w0.g_2.g_3(params[paramIndex], params[paramIndex + 1], params[paramIndex + 2], params[paramIndex + 3]));
                        }
                    } else if (command == 't') {
                        int lastIndex = parameterIndex - 2;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 2) {
                            pathCommands.add(new w0.g_2.q_2(params[paramIndex], params[paramIndex + 1]));
                        }
                    } else if (command == 'T') {
                        int lastIndex = parameterIndex - 2;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 2) {
                            pathCommands.add(new w0.g_2.i_2(params[paramIndex], params[paramIndex + 1]));
                        }
                    } else if (command == 'a') {
                        int lastIndex = parameterIndex - 7;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 7) {
                            w0.g_2.j_2 arcTo;
                            // Numbers 4 and 5 of each group of seven become booleans: any value
                            // that Float.compare finds unequal to 0.0F, such as 1, gives true.
                            arcTo = new w0.g_2.j_2(params[paramIndex], params[paramIndex + 1], params[paramIndex + 2], Float.compare(params[paramIndex + 3], 0.0F) != 0,
                                    Float.compare(params[paramIndex + 4], 0.0F) != 0, params[paramIndex + 5], params[paramIndex + 6]);
                            pathCommands.add(arcTo);
                        }
                    } else {
                        if (command != 'A') {
                            // Any other letter, for example 'b', reaches here and throws.
                            throw new IllegalArgumentException("Unknown command for: " + command);
                        }
                        int lastIndex = parameterIndex - 7;
                        for (int paramIndex = 0; paramIndex <= lastIndex; paramIndex += 7) {
                            w0.g_2.a_2 arcTo;
                            arcTo = new w0.g_2.a_2(params[paramIndex], params[paramIndex + 1], params[paramIndex + 2], Float.compare(params[paramIndex + 3], 0.0F) != 0,
                                    Float.compare(params[paramIndex + 4], 0.0F) != 0, params[paramIndex + 5], params[paramIndex + 6]);
                            pathCommands.add(arcTo);
                        }
                    }
                }
            } else {
                currentIndex = nextIndex;
            }
        }
        return pathCommands;
    }

    /**
     * Passes all five arguments unchanged to M on the e3_2 held in values; no parsing state is
     * involved.
     */
    @Override
    public void a(String key, int code, IOException exception, byte[] data, Map headers) {
        ((e3_2) this.values).M(key, code, exception, data, headers);
    }
}
