package app.util.support;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import c.c.a.p.r.m.b_2;
import c.e.b.a.h.a.bg;
import c.e.b.a.h.a.j90;
import c.e.b.a.h.a.u40;

import java.nio.ShortBuffer;

import org.xmlpull.v1.XmlPullParser;

public class SupportHelpers {
    public static int scaleValue(int position, int sourceStart, int sourceLength, int targetStart) {
        // Multiplies before dividing, so truncation happens once: 5 * 10 / 4 + 2 = 14. A zero
        // sourceLength throws ArithmeticException.
        return position * sourceStart / sourceLength + targetStart;
    }

    public static int submitRequest(String key, b_2 manager, c.c.a.p.r.m.a_2.c_2 callback) {
        c.c.a.p.r.m.a_2.d request = new c.c.a.p.r.m.a_2.d(key);
        return manager.p(request, callback);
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
     * Appends to the caller's builder, so the returned string includes whatever it already held.
     */
    public static String appendTwo(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Same as appendTwo, with the parser's position description as the first part.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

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

    /**
     * The short keeps its sign when widened, e.g. -2 * 3 + 1 = -5.
     */
    public static int readScaled(ShortBuffer buffer, int index, int scale, int bias) {
        return buffer.get(index) * scale + bias;
    }

    /**
     * The message and cause are passed to j90.e but are not carried by the returned exception.
     */
    public static RemoteException remoteError(String message, Throwable error) {
        j90.e(message, error);
        return new RemoteException();
    }

    /**
     * Recycles the parcel after reading, so the caller must not use it again.
     */
    public static c.e.b.a.f.a_2 readBinder(Parcel parcel) {
        c.e.b.a.f.a_2 binder = c.e.b.a.f.a_2.a_3.g0(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }

    /**
     * Unlike readBinder, the source parcel is not recycled here.
     */
    public static c.e.b.a.f.a_2 readBinderChecked(Parcel source, Parcel destination) {
        c.e.b.a.f.a_2 binder = c.e.b.a.f.a_2.a_3.g0(source.readStrongBinder());
        bg.b(destination);
        return binder;
    }

    public static u40 wrapError(String prefix, long request, String suffix, Throwable error) {
        // The request number is written in decimal between prefix and suffix.
        return u40.a(prefix + request + suffix, error);
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntPair(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    /**
     * Uses the fragment's toString; a null fragment appears as "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}
