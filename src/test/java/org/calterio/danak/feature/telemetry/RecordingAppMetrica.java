/*
 * Replaces three static AppMetrica methods in tests and records their arguments in static
 * collections instead. These collections live for the whole JVM, so each test must call clear
 * first.
 */
package org.calterio.danak.feature.telemetry;

import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow of the AppMetrica library's entry point: keeps what the app hands it instead of
 * sending it to the analytics servers, which tests may not reach.
 */
@Implements(YandexMetrica.class)
public class RecordingAppMetrica {

    /**
     * events and eventAttributes stay parallel: each method that adds to one also adds to the
     * other, so index i in one matches index i in the other.
     */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    public static final List<Map<String, Object>> eventAttributes = Collections.synchronizedList(new ArrayList<>());
    public static final Map<String, String> environment = Collections.synchronizedMap(new HashMap<>());

    public static void clear() {
        events.clear();
        eventAttributes.clear();
        environment.clear();
    }

    @Implementation
    protected static void reportEvent(String eventName, Map<String, Object> attributes) {
        events.add(eventName);
        // Stores a copy, so later changes to the caller's map do not change the record.
        eventAttributes.add(new HashMap<>(attributes));
    }

    @Implementation
    protected static void reportError(String message, Throwable error) {
        events.add("error: " + message);
        // An empty map keeps the two lists aligned for errors.
        eventAttributes.add(Collections.emptyMap());
    }

    @Implementation
    protected static void putErrorEnvironmentValue(String key, String value) {
        // A later value for the same key replaces the earlier one.
        environment.put(key, value);
    }
}
