/*
 * Runs the library's public calls in order under Robolectric and prints every answer. main puts
 * the API address from its one argument in a system property, runs the run test through JUnitCore,
 * prints the failure traces and exits with 0 or 1. run sets up old.Moip first, then chains the
 * results: the created customer goes into the order, the order's id goes into the payment, and the
 * OAuth token and account id are stored before the account and invoice list calls. Shown and Page
 * are the callbacks that print, and Shown also keeps the last success.
 */
package br.com.telnelin.example;

import br.com.telnelin.android.callback.old.MoipCallback;
import br.com.telnelin.android.entities.account.Account;
import br.com.telnelin.android.entities.customer.Customer;
import br.com.telnelin.android.entities.invoice.Invoice;
import br.com.telnelin.android.entities.order.CreditCard;
import br.com.telnelin.android.entities.order.FundingInstrument;
import br.com.telnelin.android.entities.order.Holder;
import br.com.telnelin.android.entities.order.Order;
import br.com.telnelin.android.entities.order.Payment;
import br.com.telnelin.android.exception.MoipError;
import br.com.telnelin.android.helper.MoipSharedPreferences;
import br.com.telnelin.android.iterator.InvoiceIterator;
import br.com.telnelin.android.old.Moip;
import br.com.telnelin.api.filter.Pagination;
import br.com.telnelin.resource.Error;
import br.com.telnelin.response.InvoiceListResponse;

import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example: what an app writes to use the library, played under Robolectric, the
 * Android host here. It takes the API's base address, such as the stand-in's, and prints what
 * each call gives back. Not a test of the suite: run it with mvn -B -q test-compile exec:java@example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    public static void main(String[] args) {
        // The address goes through a system property because JUnit starts run, which takes no
        // arguments; run reads it back under the same key. The program needs one argument, or
        // args[0] throws ArrayIndexOutOfBoundsException.
        System.setProperty("example.address", args[0]);
        // The RunWith annotation makes JUnit run the test through RobolectricTestRunner, which
        // supplies the Application that run passes to Moip.initialize.
        Result result = JUnitCore.runClasses(Example.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread outlives the run, so the example ends the program itself.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Shows the answer of an old.Moip call, and keeps it for the calls after.
     */
    private static class Shown<T> implements MoipCallback<T> {
        private final String call;
        /**
         * Turns a success answer into the printed text; failure does not use it.
         */
        private final Function<T, String> show;
        /**
         * The last answer given to success; it is null until then, and failure leaves it
         * unchanged.
         */
        private T value;

        Shown(String call, Function<T, String> show) {
            this.call = call;
            this.show = show;
        }

        @Override
        public void success(T t) {
            // The answer is stored before printing, so value is set even if show throws.
            value = t;
            System.out.println(call + ": " + show.apply(t));
        }

        @Override
        public void failure(List<MoipError> errors) {
            System.out.println(call + " refused: " + errors);
        }
    }

    /**
     * Shows a page of invoices.
     */
    private static class Page implements br.com.telnelin.android.callback.MoipCallback<InvoiceListResponse> {
        private final String call;

        Page(String call) {
            this.call = call;
        }

        @Override
        public void success(InvoiceListResponse page) {
            StringBuilder sb = new StringBuilder(call).append(":");
            for (Invoice invoice : page.getInvoices()) {
                // Each invoice prints as its id and its amount in cents; an unset amount prints as
                // null.
                sb.append(' ').append(invoice.getId()).append(" (").append(invoice.getAmount()).append(" cents)");
            }
            System.out.println(sb.append(", next page ").append(page.next()));
        }

        @Override
        public void validationError(List<Error> errors) {
            System.out.println(call + " refused: " + errors.get(0).getDescription());
        }

        @Override
        public void unexpectedError(Exception e) {
            // Rethrown instead of printed, so if it escapes run the test fails and main prints the
            // trace and exits with 1.
            throw new IllegalStateException(call + " failed", e);
        }
    }

    @Test
    public void run() throws Exception {
        Moip.initialize(RuntimeEnvironment.getApplication());
        // The address main stored, read back by the same key.
        Moip.Environment(System.getProperty("example.address"));
        Moip.BasicAuth("my-token", "my-key");

        Customer customer = new Customer();
        customer.setOwnId("customer-42");
        customer.setFullname("Maria Silva");
        customer.setEmail("maria@example.com");
        Shown<Customer> createdCustomer = new Shown<>("createCustomer", c -> c.getId() + " " + c.getFullname());
        Moip.createCustomer(customer, createdCustomer);
        // A Customer with no field set. Shown prints the answer whether the API accepts or refuses
        // it, and its value is not read later.
        Moip.createCustomer(new Customer(), new Shown<Customer>("createCustomer without ownId", Customer::getId));

        Order order = new Order();
        order.setOwnId("order-42");
        // The order carries the customer as the API answered it, id included; if createCustomer
        // did not succeed, value is null and the order has no customer.
        order.setCustomer(createdCustomer.value);
        Shown<Order> createdOrder = new Shown<>("createOrder", o -> o.getId() + " " + o.getStatus() + " at " + o.getCreatedAt());
        Moip.createOrder(order, createdOrder);

        Holder holder = new Holder();
        holder.setFullname("Maria Silva");
        CreditCard creditCard = new CreditCard();
        creditCard.setNumber("4111111111111111");
        creditCard.setCvc("123");
        creditCard.setExpirationMonth(5);
        creditCard.setExpirationYear(2030);
        creditCard.setHolder(holder);
        FundingInstrument fundingInstrument = new FundingInstrument();
        fundingInstrument.setMethod("CREDIT_CARD");
        fundingInstrument.setCreditCard(creditCard);
        Payment payment = new Payment();
        // Needs createOrder to have succeeded: otherwise value is null, this line throws
        // NullPointerException and run ends.
        payment.setMoipOrderID(createdOrder.value.getId());
        payment.setInstallmentCount(1);
        payment.setFundingInstrument(fundingInstrument);
        Moip.createPayment(payment, new Shown<Payment>("createPayment", p -> p.getId() + " " + p.getStatus()));
        // reimburse gets the payment built here rather than the answer of createPayment, so it
        // carries the order id and funding instrument set above.
        Moip.reimburse(payment, new Shown<Boolean>("reimburse", refunded -> "refunded " + refunded));

        // Two invoices in cents: 15000 is 150.00 and 9900 is 99.00.
        for (long amount : new long[] {15000, 9900}) {
            Invoice invoice = new Invoice();
            invoice.setAmount(amount);
            invoice.setDescription("Consulta");
            Moip.createInvoice(invoice, new Shown<Invoice>("createInvoice", i -> i.getId() + " " + i.getAmount() + " cents"));
        }

        // After the OAuth login an app stores the token and the account's id.
        MoipSharedPreferences.getInstance().saveOauth("my-access-token");
        MoipSharedPreferences.getInstance().saveExternalId("ACC-READY");
        // myAccount and enableMpos return their answers directly instead of through a callback,
        // and both run after the token and account id are stored.
        Account account = Moip.myAccount();
        System.out.println("myAccount: " + account.getId() + " at integration level " + account.getV2IntegrationLevel());
        System.out.println("enableMpos: " + Moip.enableMpos(account));

        // The query asks for one invoice per page, starting at offset 0.
        InvoiceIterator invoices = new InvoiceIterator(new Pagination("/v2/invoices?limit=1&offset=0"));
        invoices.next(new Page("invoices, page 1"));
        invoices.next(new Page("invoices, page 2"));
    }
}
