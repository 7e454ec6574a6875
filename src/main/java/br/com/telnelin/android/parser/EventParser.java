package br.com.telnelin.android.parser;

import br.com.telnelin.android.entities.order.Event;
import br.com.telnelin.android.type.EventType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The EventParser parse Events from a json object
 */
public class EventParser {

    private String TYPE = "type";
    private String CREATED_AT = "createdAt";
    private String DESCRIPTION = "description";

    /**
     * Parses a json object to an Event object.
     * @throws JSONException
     * @throws ParseException
     */
    public Event fromJSON(JSONObject jsonEvent) throws JSONException, ParseException {
        // Only the type key is read into the event.
        Event event = new Event();
        event.setEventType(EventType.fromDescription(jsonEvent.getString(TYPE)));
        return event;
    }

    /**
     * Parses a json array to a List of Events.
     * @throws JSONException
     * @throws ParseException
     */
    public List<Event> fromJSONArray(JSONArray jsonEvents) throws JSONException, ParseException {
        // Events keep the array's order, and an empty array gives an empty list. A single
        // malformed entry throws and discards the whole list.
        List<Event> events = new ArrayList<>();

        for (int i = 0; i < jsonEvents.length(); i++){
            Event event = fromJSON(jsonEvents.getJSONObject(i));
            events.add(event);
        }

        return events;
    }
}
