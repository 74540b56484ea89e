/*
 * Static helpers for building strings, logging and linear scaling, each a single expression with
 * no shared state. The capacity arguments only presize the StringBuilder and never cap the length
 * of the result.
 */
package app.util;

import android.util.Log;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Shifts by origin, scales, then offsets: value 5, origin 2, scale 3, offset 1 gives (5-2)*3+1
     * = 10.
     */
    public static float mapLinear(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Multiplies before dividing, so the integer division truncates once: 7, 3, 2, 0 gives 21/2 =
     * 10. A zero denominator throws ArithmeticException, and a large product can overflow int.
     */
    public static int mapInt(int value, int numerator, int denominator, int offset) {
        return (value * numerator / denominator) + offset;
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns its entire
     * contents.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildString5(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity)
                .append(first)
                .append(second)
                .append(third)
                .append(fourth);
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder()
                .append(text);
    }

    public static StringBuilder concatWithInt(String prefix, int number, String suffix) {
        return new StringBuilder()
                .append(prefix)
                .append(number)
                .append(suffix);
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder()
                .append(first)
                .append(second);
    }

    /**
     * tag is only the log tag; just the first three strings form the message.
     */
    public static void logWarning(int capacity, String first, String second, String third, String tag) {
        Log.w(tag, new StringBuilder(capacity)
                .append(first)
                .append(second)
                .append(third)
                .toString());
    }

    /**
     * Passes the joined text to target; a null part becomes "null".
     */
    public static void sendText(String first, String second, Consumer<String> target) {
        target.accept(first + second);
    }

    /**
     * String.valueOf maps null to "null", so a null text with offset 2 gives 6.
     */
    public static int lengthWithOffset(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    public static String buildString4(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity)
                .append(first)
                .append(second)
                .append(third)
                .toString();
    }

    /**
     * Appends the view's toString form to the caller's builder and returns the builder's entire
     * contents.
     */
    public static String appendViewDescription(RecyclerView view, StringBuilder builder) {
        builder.append(view.toString());
        return builder.toString();
    }

    public static String concatInt(String text, int number) {
        return text + number;
    }

    public static String concatWithObject(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

}
