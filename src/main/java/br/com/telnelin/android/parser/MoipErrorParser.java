/*
 * Converts error JSON into MoipError lists. fromString expects a body with an errors array and
 * normally passes it to fromJSONArray, which maps each element through fromJSON in order. When
 * that throws, fromString still returns a one-element list rather than failing.
 */
package br.com.telnelin.android.parser;

import android.util.Log;

import br.com.telnelin.android.exception.MoipError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser to parse JSONObject to MoipError information
 */
public class MoipErrorParser {

    private final String CODE = "code";
    private final String PATH = "path";
    private final String DESCRIPTION = "description";

    /**
     * Parse JSONObject to MoipError
     * @param jsonObject the JSONObject to be parsed.
     * @return the MoipError object.
     * @throws JSONException
     */
    public MoipError fromJSON(JSONObject jsonObject) throws JSONException {

        MoipError moipError = new MoipError();
        // Code, path and description are all required here; a missing key throws and ends parsing
        // of the whole array.
        moipError.setCode(jsonObject.getString(CODE));
        moipError.setPath(jsonObject.getString(PATH));
        moipError.setDescription(jsonObject.getString(DESCRIPTION));

        return moipError;
    }

    public List<MoipError> fromJSONArray(JSONArray jsonArray) throws JSONException {

        List<MoipError> moipErrorList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++){
            MoipError moipError = fromJSON(jsonArray.getJSONObject(i));
            moipErrorList.add(moipError);
        }

        return moipErrorList;
    }

    public List<MoipError> fromString(String errors){
        JSONObject error = null;
        List<MoipError> moipErrorList = new ArrayList<MoipError>();
        MoipError moipError = null;
        try {
            error = new JSONObject(errors);
            // An element lacking path is enough to throw here and send control to the fallback
            // below.
            return fromJSONArray(error.getJSONArray("errors"));

        } catch (JSONException jse) {
            // Fallback keeps only the first error's code and description; if that also fails, the
            // list holds one MoipError whose fields this code never set.
            moipError = new MoipError();
            try {
                error = new JSONObject(errors);
                error = error.getJSONArray("errors").getJSONObject(0);
                moipError.setCode(error.getString("code"));
                moipError.setDescription(error.getString("description"));
                Log.i("MoipError", moipError.toString());

            } catch (JSONException jse1) {
                jse1.printStackTrace();
            }
            Log.i("Errors", errors);

            moipErrorList.add(moipError);
            return moipErrorList;

        }



    }

}
