package br.com.telnelin.android.parser;

import br.com.telnelin.android.entities.order.SimplePayment;
import br.com.telnelin.android.exception.MoIPSDKException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class parse a SimplePayment object to a JSON object
 */
public class PaymentParser {

    /**
     * These objects are kept in fields, so each parse call overwrites and returns the same
     * instance.
     */
    private JSONObject jsonCreditCard;
    private final String METHOD_TYPE = "CREDIT_CARD";
    private CreditCardParser creditCardParser;
    private JSONObject jsonPayment;
    private JSONObject jsonParent;


    private final String INSTALLMENT_COUNT =  "installmentCount";
    private final String METHOD =  "method";
    private final String CREDIT_CARD =  "creditCard";
    private final String FUNDING_INSTRUMENT ="fundingInstrument";

    public PaymentParser() {
        this.creditCardParser = new CreditCardParser();
        this.jsonCreditCard = new JSONObject();
        this.jsonPayment = new JSONObject();
        this.jsonParent = new JSONObject();



    }

    /**
     * Parse a SimplePayment object to a JSON String
     * @param simplePayment The SimplePayment entity who will be parsed
     * @return JSON String
     * @throws MoIPSDKException
     */
    public String toResource(SimplePayment simplePayment) throws MoIPSDKException {

            return parse(simplePayment).toString();
    }

    /**
     * Parse a SimplePayment object to a JSON object
     * @param simplePayment The SimplePayment entity who will be parsed
     * @return JSONObject object
     * @throws MoIPSDKException
     */
    public JSONObject parse(SimplePayment simplePayment) throws MoIPSDKException  {



        try {




            // The card is validated first, so an invalid card throws MoIPSDKException before
            // installmentCount is set.
            jsonCreditCard = creditCardParser.parse(simplePayment.getCreditCard());

            jsonPayment.put(CREDIT_CARD, jsonCreditCard);
            // The method is always CREDIT_CARD; no other funding method is built here.
            jsonPayment.put(METHOD, METHOD_TYPE);

            // Resulting shape is installmentCount plus fundingInstrument, which holds creditCard
            // and method.
            jsonParent.put(INSTALLMENT_COUNT, simplePayment.getInstallmentCount());
            jsonParent.put(FUNDING_INSTRUMENT, jsonPayment);


        } catch (JSONException jse){
            // JSONException is wrapped so callers handle only MoIPSDKException.
            throw new MoIPSDKException("Error while building the json ", jse);
        }

        return jsonParent;
    }

}
