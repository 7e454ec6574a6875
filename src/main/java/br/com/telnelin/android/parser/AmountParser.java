package br.com.telnelin.android.parser;

import br.com.telnelin.android.entities.order.Amount;
import br.com.telnelin.android.type.Currency;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse JSONObject to Amount object
 */
public class AmountParser {

    private final String TOTAL = "total";
    private final String FEES = "fees";
    private final String REFUNDS = "refunds";
    private final String LIQUID = "liquid";
    private final String CURRENCY = "currency";

    /**
     * Parse JSONObject to Amount object
     * @param jsonAmount the JSONObject to be parsed
     * @return the Amount object
     * @throws JSONException
     */
    public Amount fromJSON(JSONObject jsonAmount) throws JSONException {
        // Every key is required, so a missing one throws JSONException. Total is read as a long,
        // while fees, refunds and liquid are read as ints.
        Amount amount = new Amount();
        amount.setTotal(jsonAmount.getLong(TOTAL));
        amount.setFees(jsonAmount.getInt(FEES));
        amount.setRefunds(jsonAmount.getInt(REFUNDS));
        amount.setLiquid(jsonAmount.getInt(LIQUID));
        // The currency text is mapped through Currency.fromDescription.
        amount.setCurrency(Currency.fromDescription(jsonAmount.getString(CURRENCY)));
        return amount;
    }
}
