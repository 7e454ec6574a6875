/*
 * Builds a FundingInstrument from JSON by handing the nested creditCard object to CreditCardParser
 * and copying the method string onto the result.
 */
package br.com.telnelin.android.parser;

import br.com.telnelin.android.entities.order.CreditCard;
import br.com.telnelin.android.entities.order.FundingInstrument;

import org.json.JSONException;
import org.json.JSONObject;

public class FundingInstrumentParser {

    private final String INSTITUTION = "institution";
    private final String METHOD =  "method";
    private final String CREDIT_CARD =  "creditCard";
    private CreditCardParser creditCardParser;
    private CreditCard creditCard;

    public FundingInstrumentParser() {
        creditCardParser = new CreditCardParser();
    }

    public FundingInstrument fromJSON(JSONObject jsonFundingInstrument) throws JSONException {
        FundingInstrument fundingInstrument = new FundingInstrument();
        // The creditCard key is required: getJSONObject throws JSONException when it is absent, so
        // an instrument without a card cannot be parsed here.
        creditCard = creditCardParser.fromJSON(jsonFundingInstrument.getJSONObject(CREDIT_CARD));
        fundingInstrument.setMethod(jsonFundingInstrument.getString(METHOD));
        fundingInstrument.setCreditCard(creditCard);
        return fundingInstrument;
    }

}
