/*
 * Turns JSON fee entries into Fee objects: fromJSON reads one object's type and amount, and
 * fromJSONArray applies it to each array element in order.
 */
package br.com.telnelin.android.parser;

import br.com.telnelin.android.entities.order.Fee;
import br.com.telnelin.android.type.FeeType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser to parse JSONObject to Fee information
 */
public class FeeParser {

    private final String TYPE = "type";
    private final String AMOUNT = "amount";

    public Fee fromJSON(JSONObject jsonFee) throws JSONException {

        Fee fee = new Fee();
        fee.setType(FeeType.fromDescription(jsonFee.getString(TYPE)));
        // A missing or non-numeric amount makes getInt throw, which aborts fromJSONArray for the
        // whole array rather than returning a partial list.
        fee.setAmount(jsonFee.getInt(AMOUNT));

        return fee;
    }

    public List<Fee> fromJSONArray(JSONArray jsonFees) throws JSONException {
        List<Fee> fees = new ArrayList<>();

        for (int i = 0; i < jsonFees.length(); i++){
            Fee fee = fromJSON(jsonFees.getJSONObject(i));
            fees.add(fee);
        }

        return fees;
    }
}
