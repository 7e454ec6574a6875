/*
 * Event of an order that holds only its EventType; an unknown type name read by Gson leaves it
 * null.
 */
package br.com.telnelin.android.entities.order;

import br.com.telnelin.android.type.EventType;

public class Event {

    private EventType eventType;

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }
}
