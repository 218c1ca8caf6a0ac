/*
 * Builds a DiscreteEvent whose fields come from a JSON string. The constructor parses the string
 * first and then picks the context type from the parse result: the given type on success, or
 * "ExceptionOccurred" on failure. When the event is serialized, toJSONObject starts from the base
 * class JSON and adds every top-level entry of the stored object. The ExtCLUtils helper it uses
 * depends on whether the value is an object, an array or something else.
 */
package com.netflix.nfgsdk.internal.e;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.d.e.DeltaDecoderState;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonDiscreteEvent extends DiscreteEvent {
    private static int charBase = 1664851077;
    private static int counterB;
    private static int counterA = 1;
    private static short[] decodeShorts;
    private static byte[] decodeBytes = {-119, -125, -122, -109, 0};
    private static int indexBase = 682141399;
    private static int lengthBase = 21;
    /**
     * The initializer runs before the constructor body, and parseJson then overwrites the value.
     * The constructor reads it only after parseJson returns.
     */
    private boolean parsed = true;
    /**
     * Never null after construction: it holds either the parsed object or the one-entry error
     * object.
     */
    private final JSONObject json;

    /**
     * type serves both as the type named in the parse error message and as the context type on
     * success.
     */
    public JsonDiscreteEvent(String type, String jsonString) {
        this.json = parseJson(type, jsonString);
        if (this.parsed) {
            addContextType(type);
        } else {
            addContextType("ExceptionOccurred");
        }
    }

    @Override
    public final JSONObject toJSONObject() throws JSONException {
        int i = counterA + 99;
        counterB = i % 128;
        // Taking the base class JSON first means the stored entries are added on top of the base
        // fields.
        JSONObject result = super.toJSONObject();
        Iterator<String> keys = this.json.keys();
        if (i % 2 != 0) {
            int unused = 90 / 0;
        }
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = this.json.get(key);
            // Nested objects and arrays each go through their own ExtCLUtils helper. All other
            // values, such as strings, numbers and booleans, go through addObjectToJson.
            if (value instanceof JSONObject) {
                ExtCLUtils.addJsonToJson(result, key, (JSONObject) value);
                int i1 = counterB + 63;
                counterA = i1 % 128;
                continue;
            }
            if (value instanceof JSONArray) {
                int i1 = counterA + 81;
                counterB = i1 % 128;
                ExtCLUtils.addJsonArrayToJson(result, key, (JSONArray) value);
                if (i1 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                continue;
            }
            ExtCLUtils.addObjectToJson(result, key, value);
            int i1 = counterB + 61;
            counterA = i1 % 128;
        }
        return result;
    }

    /**
     * Malformed input is not thrown to the caller. It becomes a single-entry object whose value is
     * the message plus the parser's own text, for example "Error parsing event json for type Foo.
     * " followed by the exception message.
     */
    private JSONObject parseJson(String payloadType, String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            this.parsed = true;
        } catch (JSONException e) {
            String message = String.format("Error parsing event json for type %s. ", payloadType);
            Map<String, String> hashMap = new HashMap<>();
            // Color.blue(0) is 0, so lengthDelta is -16. With lengthBase 21, decode gets a length
            // of 5.
            int lengthDelta = Color.blue(0) - 16;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte mask = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 682141399;
            int firstChar = -1664850976 - (ViewConfiguration.getTapTimeout() >> 16);
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            hashMap.put(decode(lengthDelta, mask, offset, firstChar,
                    (short) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 121)).intern(),
                    message + e.getMessage());
            // Setting this to false makes the constructor tag the event "ExceptionOccurred".
            this.parsed = false;
            return new JSONObject(hashMap);
        }
        int i = counterA + 83;
        counterB = i % 128;
        if (i % 2 != 0) {
            int unused = 19 / 0;
        }
        return jsonObject;
    }

    // Decodes an obfuscated string constant from the packed table.
    private static String decode(int lengthDelta, byte mask, int offset, int firstChar, short shift) {
        String result;
        // The loop state lives in static DeltaDecoderState fields, so the lock keeps concurrent decode
        // calls from mixing their state.
        synchronized (DeltaDecoderState.LOCK) {
            StringBuilder builder = new StringBuilder();
            int length = lengthDelta + lengthBase;
            // A sum of -1 means the length is read from the table at indexBase + offset.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (decodeBytes != null) {
                    length = (byte) (decodeBytes[indexBase + offset] + lengthBase);
                } else {
                    length = (short) (decodeShorts[indexBase + offset] + lengthBase);
                }
            }
            if (length > 0) {
                // The read position starts at the last entry used and moves backwards one entry
                // per character.
                DeltaDecoderState.position = offset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                DeltaDecoderState.mask = mask;
                DeltaDecoderState.current = (char) (firstChar + charBase);
                builder.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.count = 1;
                // Each character after the first is the previous one plus ((entry + shift) XOR
                // mask), cast to char.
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
}
