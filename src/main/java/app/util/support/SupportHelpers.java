/*
 * Stateless static helpers that build strings by concatenation or StringBuilder appends and do
 * small integer arithmetic, so any of them can be called in any order and from any thread.
 */
package app.util.support;

import java.nio.ShortBuffer;

import org.xmlpull.v1.XmlPullParser;

public class SupportHelpers {
    public static int scaleValue(int position, int sourceStart, int sourceLength, int targetStart) {
        // Multiplies before dividing, and the division truncates toward zero: scaleValue(3, 10, 4,
        // 5) is 30 / 4 = 7, plus 5 gives 12. A sourceLength of zero throws ArithmeticException,
        // and a large product can overflow int before the division.
        return position * sourceStart / sourceLength + targetStart;
    }

    // String concatenation helpers.
    public static String concat2(String a, String b) {
        return a + b;
    }
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Appends to the caller's builder, so the returned string also holds whatever sb already
     * contained, and sb stays changed afterwards.
     */
    public static String appendTwo(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string so callers can keep chaining appends, as GameLoop's
     * log lines do.
     */
    public static StringBuilder startBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder buildWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder buildFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static int readScaled(ShortBuffer buffer, int index, int scale, int bias) {
        // The short is widened to int before the multiply, so a stored -2 with scale 3 and bias 10
        // gives 4.
        return buffer.get(index) * scale + bias;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntPair(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }
}
