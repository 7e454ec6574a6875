package br.com.telnelin.android.parser;

import br.com.telnelin.android.entities.order.Holder;
import br.com.telnelin.android.exception.MoIPSDKException;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class parse a Holder object to a JSON object
 */
public class CardHolderParser {

    /**
     * Each parse call writes into these same objects and returns the same instance, so a parser
     * should be reused only once its previous result is no longer needed.
     */
    private JSONObject jsonCardHolder;
    private final String FULL_NAME = "fullname";
    private final String BIRTHDATE = "birthdate";

    private final JSONObject jsonDocument;
    private final String TAX_DOCUMENT =  "taxDocument";
    private final String DOCUMENT_NUMBER = "number";
    private String DOCUMENT_TYPE = "type";

    private JSONObject jsonPhone;
    private final String PHONE = "phone";
    private final String PHONE_COUNTRY_CODE =  "countryCode";
    private final String PHONE_CODE_AREA =  "areaCode";
    private final String PHONE_NUMBER =  "number";


    public CardHolderParser() {
        this.jsonCardHolder = new JSONObject();
        this.jsonPhone = new JSONObject();
        this.jsonDocument = new JSONObject();
    }

    /**
     * Parse a Holder object to a JSON String
     * @param holder The Holder entity who will be parsed
     * @return JSON String
     * @throws MoIPSDKException
     */
    public String toResource(Holder holder) throws MoIPSDKException {
        return parse(holder).toString();
    }

    /**
     * Parse a Holder object to a JSON object
     * @param holder The Holder entity who will be parsed
     * @return JSONObject object
     * @throws MoIPSDKException
     */
    public JSONObject parse(Holder holder) throws MoIPSDKException  {

        try {
            // Phone and taxDocument are attached as empty objects; nothing in this parser fills
            // them.
            jsonCardHolder.put(PHONE, jsonPhone);
            jsonCardHolder.put(TAX_DOCUMENT, jsonDocument);

            jsonCardHolder.put(FULL_NAME, holder.getFullname());
            // Birthdate is the holder's birth date as yyyy-MM-dd
            StringBuilder sb = new StringBuilder();
            Calendar cal = holder.getBirthdate();
            if (cal != null) {
                int year = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, hence the +1, so January becomes 1.
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                sb.append(year);
                sb.append("-");
                // Month and day are zero-padded to two digits, so month 3 and day 5 become 03 and 05.
                if(month < 10)
                    sb.append(0);
                sb.append(month);
                sb.append("-");
                if(day < 10)
                    sb.append(0);
                sb.append(day);
            }

            // A holder without a birth date is sent without one; putting null removes the key.
            jsonCardHolder.put(BIRTHDATE, cal != null ? sb.toString() : null);

        } catch (JSONException jse){
            // JSONException is wrapped so callers handle only MoIPSDKException.
            throw new MoIPSDKException("Error while building the json ", jse);
        }

        return jsonCardHolder;
    }

    /**
     * Strips dashes, spaces, brackets, dots and commas, then requires digits only. For example
     * "(11) 9876-5432" becomes "1198765432", while an input left empty after stripping fails the
     * match.
     */
    private String justNumber(String number) throws MoIPSDKException{
        String phoneNumber = number.replace("-", "")
                .replace(" ", "")
                .replace("(", "")
                .replace(")", "")
                .replace(".", "")
                .replace(",", "");

        if(!phoneNumber.matches("[0-9]+")){
            throw new MoIPSDKException("Wrong format "+number, new NumberFormatException());
        }
        return phoneNumber;

    }

    private Holder fromJSON(JSONObject jsonCardHolder){
        return null;
    }
}
