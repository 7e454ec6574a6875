/*
 * Lets Gson carry java.util.Date as the API's date text in both directions, through the helper
 * Date class. FeignClientBuilder registers it for every client, so Order's createdAt goes through
 * it.
 */
package br.com.telnelin.android.communication.adapter;

import br.com.telnelin.android.helper.Date;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes and reads dates as the API does, in Date.API_DATETIME, such as
 * 2026-12-15T10:30:00.000-0300.
 */
public class DateTypeAdapter extends TypeAdapter<java.util.Date> {

    @Override
    public void write(JsonWriter out, java.util.Date date) throws IOException {
        out.value(Date.parse(date, Date.API_DATETIME));
    }

    /**
     * A date that does not parse throws IllegalArgumentException, as Date.parse does.
     */
    @Override
    public java.util.Date read(JsonReader in) throws IOException {
        // A JSON null becomes a null Date; the null token must be consumed, or the reader stays on
        // it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return Date.parse(in.nextString(), Date.API_DATETIME).getTime();
    }
}
