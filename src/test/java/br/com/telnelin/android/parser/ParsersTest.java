/*
 * Checks the parsers between entities and JSON. PaymentParser turns a SimplePayment holding a
 * credit card into the API's request shape and refuses a bad number, cvc or month. The Amount,
 * Fee, Event and FundingInstrument parsers read API answers into entities and enums, and
 * MoipErrorParser reads error bodies, falling back to a single error when the body cannot be read
 * in full. Each test builds its own parser, so nothing is shared between tests.
 */
package br.com.telnelin.android.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.com.telnelin.android.entities.order.Amount;
import br.com.telnelin.android.entities.order.CreditCard;
import br.com.telnelin.android.entities.order.Event;
import br.com.telnelin.android.entities.order.Fee;
import br.com.telnelin.android.entities.order.FundingInstrument;
import br.com.telnelin.android.entities.order.Holder;
import br.com.telnelin.android.entities.order.SimplePayment;
import br.com.telnelin.android.exception.MoIPSDKException;
import br.com.telnelin.android.exception.MoipError;
import br.com.telnelin.android.helper.Date;
import br.com.telnelin.android.type.CreditCardBrand;
import br.com.telnelin.android.type.Currency;
import br.com.telnelin.android.type.EventType;
import br.com.telnelin.android.type.FeeType;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    /**
     * Builds a card whose number, cvc and month vary per call; holder, year and own id are fixed,
     * so a refusal can only come from the varied fields.
     */
    private static CreditCard card(String number, String cvc, Integer month) {
        Holder holder = new Holder();
        holder.setFullname("Maria Silva");
        holder.setBirthdate(Date.create(1990, Calendar.MARCH, 5));
        CreditCard creditCard = new CreditCard();
        creditCard.setHolder(holder);
        creditCard.setNumber(number);
        creditCard.setCvc(cvc);
        creditCard.setExpirationMonth(month);
        creditCard.setExpirationYear(2030);
        creditCard.setOwnID("card-1");
        return creditCard;
    }

    @Test
    public void paymentOfAValidCardGivesTheApiShape() throws Exception {
        SimplePayment payment = new SimplePayment();
        // The number has spaces, a dash and dots; the parser is expected to send digits only.
        payment.setCreditCard(card("4111 1111-1111.1111", "123", 5));
        payment.setInstallmentCount(2);

        PaymentParser parser = new PaymentParser();
        // toResource gives JSON text, parsed back here so single keys can be checked.
        JSONObject json = new JSONObject(parser.toResource(payment));

        assertEquals(2, json.getInt("installmentCount"));
        JSONObject fundingInstrument = json.getJSONObject("fundingInstrument");
        // The payment sets no method; the parser is expected to derive CREDIT_CARD from the card.
        assertEquals("CREDIT_CARD", fundingInstrument.getString("method"));
        JSONObject creditCard = fundingInstrument.getJSONObject("creditCard");
        assertEquals("4111111111111111", creditCard.getString("number"));
        assertEquals("123", creditCard.getString("cvc"));
        assertEquals(5, creditCard.getInt("expirationMonth"));
        assertEquals(2030, creditCard.getInt("expirationYear"));
        assertEquals("Maria Silva", creditCard.getJSONObject("holder").getString("fullname"));
        // The Calendar birth date is expected in year-month-day form.
        assertEquals("1990-03-05", creditCard.getJSONObject("holder").getString("birthdate"));

        // A holder without a birth date is sent without one, by the same parser too.
        payment.getCreditCard().getHolder().setBirthdate(null);
        json = new JSONObject(parser.toResource(payment));
        assertFalse(json.getJSONObject("fundingInstrument").getJSONObject("creditCard").getJSONObject("holder").has("birthdate"));
    }

    @Test
    public void cardWithABadNumberCvcOrMonthIsRefused() {
        // Same length as the valid number with a different last digit, so more than length is
        // expected to be checked.
        assertRefused(card("4111 1111 1111 1112", "123", 5), "Invalid credit card number");
        // Twelve digits are expected to be refused.
        assertRefused(card("411111111111", "123", 5), "Invalid credit card number");
        assertRefused(card("4111 1111 1111 1111", "12", 5), "Invalid cvv");
        // A month of 13 and a missing month are both expected to be refused with the same message.
        assertRefused(card("4111 1111 1111 1111", "123", 13), "Invalid month");
        assertRefused(card("4111 1111 1111 1111", "123", null), "Invalid month");
    }

    private static void assertRefused(CreditCard creditCard, String message) {
        SimplePayment payment = new SimplePayment();
        payment.setCreditCard(creditCard);
        try {
            // parse is expected to validate the card and throw MoIPSDKException whose message
            // names the bad field.
            new PaymentParser().parse(payment);
            fail("expected " + message);
        } catch (MoIPSDKException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void answersParseIntoEntities() throws Exception {
        // Each key is read as given; amountWithoutAKeyIsRefused shows that a missing liquid
        // throws.
        Amount amount = new AmountParser().fromJSON(new JSONObject(
                "{\"total\":10000,\"fees\":399,\"refunds\":0,\"liquid\":9601,\"currency\":\"BRL\"}"));
        assertEquals(10000L, amount.getTotal());
        assertEquals(399, amount.getFees());
        assertEquals(9601, amount.getLiquid());
        // The currency text is expected to become the Currency enum.
        assertEquals(Currency.BRL, amount.getCurrency());

        List<Fee> fees = new FeeParser().fromJSONArray(new JSONArray(
                "[{\"type\":\"TRANSACTION\",\"amount\":399},{\"type\":\"OTHER\",\"amount\":1}]"));
        assertEquals(FeeType.TRANSACTION, fees.get(0).getType());
        assertEquals(399, fees.get(0).getAmount());
        // An unknown fee type is expected to fall back to FeeType.UNKNOWN instead of failing.
        assertEquals(FeeType.UNKNOWN, fees.get(1).getType());

        List<Event> events = new EventParser().fromJSONArray(new JSONArray(
                "[{\"type\":\"PAYMENT.AUTHORIZED\"},{\"type\":\"ORDER.PAID\"}]"));
        // Dotted API event names are expected to map to the underscore enum constants.
        assertEquals(EventType.PAYMENT_AUTHORIZED, events.get(0).getEventType());
        assertEquals(EventType.ORDER_PAID, events.get(1).getEventType());

        FundingInstrument fundingInstrument = new FundingInstrumentParser().fromJSON(new JSONObject(
                "{\"method\":\"CREDIT_CARD\",\"creditCard\":{\"brand\":\"VISA\",\"first6\":\"411111\",\"last4\":\"1111\"}}"));
        assertEquals("CREDIT_CARD", fundingInstrument.getMethod());
        // The brand is expected to become the CreditCardBrand enum, while first6 and last4 stay
        // strings.
        assertEquals(CreditCardBrand.VISA, fundingInstrument.getCreditCard().getBrand());
        assertEquals("411111", fundingInstrument.getCreditCard().getFirst6());
        assertEquals("1111", fundingInstrument.getCreditCard().getLast4());
    }

    @Test(expected = JSONException.class)
    public void amountWithoutAKeyIsRefused() throws Exception {
        // The same answer without liquid; the parser is expected to let org.json's JSONException
        // through rather than default the value.
        new AmountParser().fromJSON(new JSONObject("{\"total\":10000,\"fees\":399,\"refunds\":0,\"currency\":\"BRL\"}"));
    }

    @Test
    public void errorsParseInFullOrFallBackToOne() {
        // A well-formed body is expected to give one MoipError per entry, in order.
        List<MoipError> errors = new MoipErrorParser().fromString("{\"errors\":["
                + "{\"code\":\"REQUIRED_FIELD\",\"path\":\"ownId\",\"description\":\"ownId is required\"},"
                + "{\"code\":\"NOT_FOUND\",\"path\":\"order\",\"description\":\"No order\"}]}");
        assertEquals(2, errors.size());
        assertEquals("REQUIRED_FIELD", errors.get(0).getCode());
        assertEquals("ownId", errors.get(0).getPath());
        assertEquals("No order", errors.get(1).getDescription());

        // An entry without a path: one error from the first entry's code and description.
        errors = new MoipErrorParser().fromString("{\"errors\":[{\"code\":\"X\",\"description\":\"bad\"},{}]}");
        assertEquals(1, errors.size());
        assertEquals("X", errors.get(0).getCode());
        assertEquals("bad", errors.get(0).getDescription());
        assertNull(errors.get(0).getPath());

        // A body that is not JSON is expected to still give a single error, with no code, rather
        // than throw.
        errors = new MoipErrorParser().fromString("<html>Bad gateway</html>");
        assertEquals(1, errors.size());
        assertNull(errors.get(0).getCode());
    }
}
