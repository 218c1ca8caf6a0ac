/*
 * Turns the JSON objects and arrays of org.json into plain Java maps
 * and lists, and builds a request JSON string from a path, method, headers, query and payload.
 * toMap and toJsonList call each other through toJsonValue, so nested objects and arrays are
 * converted to any depth. buildRequestJson uses isNotBlank to decide which optional fields go into
 * the request, and it gets the payload key from decode. All methods share the static counterA and
 * counterB fields, and decode also writes shared static fields of DeltaDecoderState.
 */
package com.netflix.msl.client.i;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.d.e.DeltaDecoderState;
import com.netflix.msl.io.eventAdded;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MslUtils {
    /**
     * Table that decode reads only when decodeBytes is null.
     */
    private static short[] decodeShorts;
    /**
     * counterA starts at 1 and counterB at 0. The methods below keep setting one of them to (the
     * other + a constant) % 128, so once written both stay in 0..127.
     */
    private static int counterA = 1;
    private static int counterB;
    /**
     * decode adds charBase to its firstChar argument to form the first character of the result.
     */
    private static int charBase = 340441644;
    private static byte[] decodeBytes = {-9, 38, 76, 54};
    /**
     * decode adds indexBase to its offset argument to get a table index, so callers pass offsets
     * that cancel out most of it.
     */
    private static int indexBase = 250178398;
    /**
     * decode adds lengthBase to lengthDelta; when the sum is -1, the length is read from the table
     * instead.
     */
    private static int lengthBase = 13;

    /**
     * Both branches choose eventAdded.NetworkError. Apart from that, the method only moves the
     * shared counters forward.
     */
    public static eventAdded getEventType() {
        int i = counterA + 101;
        counterB = i % 128;
        eventAdded eventType;
        if (i % 2 == 0) {
            eventType = eventAdded.NetworkError;
        } else {
            eventType = eventAdded.NetworkError;
            int unused = 69 / 0;
        }
        int i1 = counterA + 55;
        counterB = i1 % 128;
        if (i1 % 2 != 0) {
            int unused = 65 / 0;
        }
        return eventType;
    }

    /**
     * Each missing piece gets its own IllegalStateException message: a null channel reports both
     * channel and URL unknown, a null url field reports only the URL. The result of getUrl() is
     * thrown away.
     */
    public static void validateChannel(com.netflix.msl.client.MslUrl.Channel channel) {
        int i = counterA + 87;
        counterB = i % 128;
        if (channel == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        }
        if (channel.url == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        }
        channel.url.getUrl();
        int i2 = counterA + 123;
        counterB = i2 % 128;
    }

    /**
     * Takes each key from the object's key iterator and stores its value after toJsonValue
     * converts it. The resulting HashMap holds only maps, lists and leaf values, and an empty
     * object gives an empty map.
     */
    public static Map<String, Object> toMap(JSONObject json)
            throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator iterator = json.keys();
        int i = counterA + 31;
        counterB = i % 128;
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            map.put(key, toJsonValue(json.get(key)));
            i = counterB + 71;
            counterA = i % 128;
        }
        return map;
    }

    private static Object toJsonValue(Object value) throws JSONException {
        int i = counterA + 109;
        counterB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // This is an identity check against the shared JSONObject.NULL constant. A
        // value that is that constant becomes a Java null in the output.
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            int i1 = counterA + 1;
            counterB = i1 % 128;
            Map<String, Object> map = toMap((JSONObject) value);
            if (i1 % 2 != 0) {
                int unused = 40 / 0;
            }
            return map;
        }
        // Any value that is neither a nested object nor an array, such as a string or a number, is
        // returned unchanged.
        if (!(value instanceof JSONArray)) {
            return value;
        }
        return toJsonList((JSONArray) value);
    }

    /**
     * Reads indexes 0 up to length() - 1 in order, so the list keeps the array's order. Each
     * element goes through toJsonValue.
     */
    private static List<Object> toJsonList(JSONArray array)
            throws JSONException {
        List<Object> list = new ArrayList<>();
        int i1 = counterA + 87;
        counterB = i1 % 128;
        for (int i = 0; i < array.length(); i++) {
            int i2 = counterB + 105;
            counterA = i2 % 128;
            list.add(toJsonValue(array.get(i)));
        }
        return list;
    }

    /**
     * Returns a two-element JSON array, with an empty meta object first and the request object
     * second. The request always has path, query and headers; it has payload and method only when
     * those strings are not blank.
     */
    public static String buildRequestJson(String path, String method, Map<String, String> headers, String query,
            String payload) throws JSONException {
        // queryValue starts as the raw query string. A null query is replaced by an empty JSON
        // object, so the "query" key is always written.
        Object queryValue = query;
        JSONObject meta = new JSONObject();
        JSONObject request = new JSONObject();
        request.put("path", path);
        JSONObject headerJson = new JSONObject();
        // Null headers give an empty headers object. Otherwise each map entry is copied as a
        // string field.
        if (headers != null) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                int i1 = counterA + 1;
                counterB = i1 % 128;
                Map.Entry<String, String> entry = iterator.next();
                headerJson.put(entry.getKey(), entry.getValue());
            }
        }
        if (query != null) {
            int i1 = counterA + 59;
            counterB = i1 % 128;
            if (i1 % 2 != 0) {
                int unused = 35 / 0;
            }
        } else {
            queryValue = new JSONObject();
        }
        request.put("query", queryValue);
        request.put("headers", headerJson);
        // The payload string is not stored directly. It sits inside a nested object under a single
        // key that decode builds from the ViewConfiguration, MotionEvent and TextUtils results in
        // its arguments.
        if (isNotBlank(payload)) {
            JSONObject payloadJson = new JSONObject();
            request.put("payload", payloadJson);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            payloadJson.put(decode(-250178397 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    -14 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    (short) (-57 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                    -340441545 - MotionEvent.axisFromString(""), (byte) TextUtils.getCapsMode("", 0, 0)).intern(), payload);
        }
        if (isNotBlank(method)) {
            int i1 = counterB + 119;
            counterA = i1 % 128;
            request.put("method", method);
            if (i1 % 2 == 0) {
                ((MslUtils) null).superHashCode();
            }
        }
        // Meta is appended before request, so a reader can find them at index 0 and index 1.
        JSONArray result = new JSONArray();
        result.put(meta);
        result.put(request);
        return result.toString();
    }

    /**
     * Returns the opposite of isBlank. For example, "x" gives true, and null or "  " gives false.
     */
    private static boolean isNotBlank(String s) {
        int i = counterB + 113;
        counterA = i % 128;
        boolean even = i % 2 == 0;
        boolean blank = isBlank(s);
        if (even) {
            int unused = 12 / 0;
        }
        if (!blank) {
            int i1 = counterA + 51;
            counterB = i1 % 128;
            return true;
        }
        int i2 = counterA + 7;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            ((MslUtils) null).superHashCode();
        }
        return false;
    }

    /**
     * Null, the empty string and whitespace-only strings count as blank because the check compares
     * s.trim() with "". For example, "  " trims to "" and gives true, while " a" gives false.
     */
    public static boolean isBlank(String s) {
        int i = counterA + 99;
        counterB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (s != null) {
            int i1 = counterB + 51;
            counterA = i1 % 128;
            if (!"".equals(s.trim())) {
                return false;
            }
        }
        int i2 = counterA + 105;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 53 / 0;
        }
        return true;
    }

    /**
     * Puts ";" only between elements, never before the first or after the last. ["a","b","c"]
     * gives "a;b;c", a single element comes back as is, and an empty list gives "".
     */
    public static String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (int index = 0; index < list.size(); index++) {
            int i1 = counterB + 73;
            counterA = i1 % 128;
            if (!first) {
                builder.append(";");
                int i2 = counterA + 65;
                counterB = i2 % 128;
            } else {
                int i2 = counterB + 111;
                counterA = i2 % 128;
                first = false;
            }
            builder.append(list.get(index));
        }
        return builder.toString();
    }

    // Decodes an obfuscated string constant from the packed table.
    private static String decode(int offset, int lengthDelta, short shift, int firstChar, byte mask) {
        String result;
        // The loop keeps its position, mask and previous character in static DeltaDecoderState fields.
        // Locking on DeltaDecoderState.LOCK stops two calls from overwriting each other's state
        // partway through.
        synchronized (DeltaDecoderState.LOCK) {
            StringBuilder builder = new StringBuilder();
            int length = lengthDelta + lengthBase;
            // A computed length of -1 means the real length is stored at table index indexBase +
            // offset.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (decodeBytes != null) {
                    length = (byte) (decodeBytes[indexBase + offset] + lengthBase);
                } else {
                    length = (short) (decodeShorts[indexBase + offset] + lengthBase);
                }
            }
            // A zero or negative length skips the loop and returns "".
            if (length > 0) {
                // Starts at the last entry this string uses and walks the table backwards. The
                // extra 1 skips the length entry when the length came from the table.
                DeltaDecoderState.position = offset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                DeltaDecoderState.mask = mask;
                DeltaDecoderState.current = (char) (firstChar + charBase);
                builder.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.count = 1;
                // Each later character is the previous character plus ((entry + shift) XOR mask),
                // cast to char, so the sum wraps within 16 bits.
                while (DeltaDecoderState.count < length) {
                    if (decodeBytes != null) {
                        byte b = decodeBytes[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (b + shift) ^ DeltaDecoderState.mask));
                    } else {
                        short s2 = decodeShorts[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (s2 + shift) ^ DeltaDecoderState.mask));
                    }
                    builder.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Returns Object's identity hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
