package br.com.telnelin.android.parser;

import br.com.telnelin.android.entities.order.CreditCard;
import br.com.telnelin.android.exception.MoIPSDKException;
import br.com.telnelin.android.helper.MoIPUtils;
import br.com.telnelin.android.type.CreditCardBrand;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class parse a CreditCard object to a JSON object
 */
public class CreditCardParser  {

    /**
     * The card JSON and holder JSON are kept in fields, so each parse overwrites and returns the
     * same objects.
     */
    private JSONObject jsonHolder;
    private JSONObject jsonCreditCard;
    private CardHolderParser cardHolderParser;

    private final String HOLDER = "holder";
    private final String EXPIRATION_MONTH =  "expirationMonth";
    private final String EXPIRATION_YEAR =  "expirationYear";
    private final String NUMBER =  "number";
    private final String CVC =  "cvc";
    private final String OWN_ID =  "ownId";
    private final String ID =  "id";
    private final String CUSTOMER_OWN_ID =  "customerOwnId";

    private final String BRAND = "brand";

    //The first six digits and last 4 digits
    private final String FIRST6 = "first6";

    private final String LAST4 = "last4";

    public CreditCardParser() {
        this.cardHolderParser = new CardHolderParser();
        this.jsonHolder = new JSONObject();
        this.jsonCreditCard = new JSONObject();
    }

    /**
     * Parse a CreditCard object to a JSON String
     * @param creditCard The CreditCard entity who will be parsed
     * @return JSON String
     * @throws MoIPSDKException
     */
    public String toResource(CreditCard creditCard)
            throws MoIPSDKException
    {
        return parse(creditCard).toString();
    }

    /**
     * Parse a CreditCard object to a JSON object
     * @param creditCard The CreditCard entity who will be parsed
     * @return JSONObject object
     * @throws MoIPSDKException
     */
    public JSONObject parse(CreditCard creditCard) throws MoIPSDKException {

        try {


            // The holder is built first, and each check below throws at its first failure. Keys
            // already put stay in jsonCreditCard.
            jsonHolder = cardHolderParser.parse(creditCard.getHolder());

            jsonCreditCard.put(HOLDER, jsonHolder);

            // The number is reduced to digits before validation, and that digit form is what gets
            // sent.
            String number = MoIPUtils.justNumber(creditCard.getNumber());

            if (!MoIPUtils.isValidCreditCard(number)) {

                throw new MoIPSDKException("Invalid credit card number");
            }

            jsonCreditCard.put(NUMBER, number);



            String cvc = creditCard.getCvc();

            // Validation order is number, CVC, then month, so only the first invalid field is
            // reported.
            if (!MoIPUtils.isValidCVC(cvc)) {
                throw new MoIPSDKException("Invalid cvv");
            }

            jsonCreditCard.put(CVC, cvc);

            Integer expirationMonth = creditCard.getExpirationMonth();

            if (!MoIPUtils.isValidMonth(expirationMonth)) {
                throw new MoIPSDKException("Invalid month");
            }

            jsonCreditCard.put(EXPIRATION_MONTH, expirationMonth);

            // The year is sent as given, with no range check here.
            Integer expirationYear = creditCard.getExpirationYear();
            jsonCreditCard.put(EXPIRATION_YEAR, expirationYear);

            jsonCreditCard.put(OWN_ID, creditCard.getOwnID());

        } catch (JSONException jse){
            throw new MoIPSDKException("Error while building the json ", jse);
        }

        return jsonCreditCard;
    }

    /**
     * Parse a JSON object to a CreditCard object
     * @param jsonCreditCard CreditCard attributes
     * @return CreditCard object
     * @throws JSONException
     */
    public CreditCard fromJSON(JSONObject jsonCreditCard) throws JSONException {
        // Reads only brand, first6 and last4; all three are required, and other card fields stay
        // unset.
        CreditCard creditCard = new CreditCard();
        creditCard.setBrand(CreditCardBrand.fromDescription(jsonCreditCard.getString(BRAND)));
        creditCard.setFirst6(jsonCreditCard.getString(FIRST6));
        creditCard.setLast4(jsonCreditCard.getString(LAST4));
        return creditCard;
    }
}
