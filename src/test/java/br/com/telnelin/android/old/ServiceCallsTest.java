/*
 * Drives each call of Moip and InvoiceIterator against a PaymentServiceStub service started for
 * each test, checking both the parsed answer and the Authorization header the service last
 * received. setUp clears the MoipSharedPreferences singleton by reflection, starts the service,
 * initializes Moip, points its environment at the service's address, and stores Basic credentials,
 * an OAuth token and an external id, so any test can use either credential; tearDown stops the
 * service. Callbacks are captured in Answer objects, and the assertions read them straight after
 * each call, so the tests rely on the callbacks having run by the time the call returns.
 */
package br.com.telnelin.android.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.telnelin.android.callback.old.MoipCallback;
import br.com.telnelin.android.entities.account.Account;
import br.com.telnelin.android.entities.customer.Customer;
import br.com.telnelin.android.entities.invoice.Invoice;
import br.com.telnelin.android.entities.order.FundingInstrument;
import br.com.telnelin.android.entities.order.Order;
import br.com.telnelin.android.entities.order.Payment;
import br.com.telnelin.android.exception.MoipError;
import br.com.telnelin.android.helper.MoipSharedPreferences;
import br.com.telnelin.android.iterator.InvoiceIterator;
import br.com.telnelin.api.filter.Pagination;
import br.com.telnelin.resource.Error;
import br.com.telnelin.response.InvoiceListResponse;
import br.com.telnelin.stub.PaymentServiceStub;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each call of old.Moip and InvoiceIterator as an app makes it, against the service's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallsTest {

    private static final String BASIC = "Basic dG9rZW46a2V5"; // Base64 of "token:key"
    /**
     * The header expected on OAuth calls, built from the token setUp stores.
     */
    private static final String OAUTH = "OAuth access-token";

    /**
     * Also reports lastAuthorization, null until a request arrives.
     */
    private PaymentServiceStub service;
    /**
     * The address start returned; tests build a full order URL and a wrong environment from it.
     */
    private String address;

    /**
     * Keeps what a call answered.
     */
    private static class Answer<T> implements MoipCallback<T>,
            br.com.telnelin.android.callback.MoipCallback<T> {
        /**
         * One type implements both MoipCallback interfaces, the old one and
         * br.com.telnelin.android.callback.MoipCallback, so the same object can be handed to every
         * call here; only the field for the path taken is set, and the others stay null.
         */
        T value;
        List<MoipError> failure;
        List<Error> validationErrors;
        Exception unexpected;

        @Override
        public void success(T t) {
            // A reused Answer keeps only the latest value, so one object can collect several pages
            // in turn.
            value = t;
        }

        @Override
        public void failure(List<MoipError> errors) {
            // Refusals from old.Moip calls arrive here as MoipError lists, as
            // refusedCallsReachFailure checks.
            failure = errors;
        }

        @Override
        public void validationError(List<Error> errors) {
            // InvoiceIterator reports a service refusal here as SDK Error objects, as
            // invoiceIteratorHandsErrorsOn checks.
            validationErrors = errors;
        }

        @Override
        public void unexpectedError(Exception e) {
            // Holds exceptions such as the failed connection seen once the service is stopped.
            unexpected = e;
        }
    }

    @Before
    public void setUp() throws Exception {
        Field instance = MoipSharedPreferences.class.getDeclaredField("moipSharedPreferences");
        instance.setAccessible(true);
        // Drops the cached singleton so Moip.initialize builds it anew with this test's context.
        instance.set(null, null);
        service = new PaymentServiceStub(0);
        address = service.start();
        Moip.initialize(RuntimeEnvironment.getApplication());
        // Every request goes to the address of this test's service.
        Moip.Environment(address);
        Moip.BasicAuth("token", "key");
        // Both credentials are stored so each test can use the Basic or the OAuth calls; ACC-READY
        // is the id myAccount is expected to return.
        MoipSharedPreferences.getInstance().saveOauth("access-token");
        MoipSharedPreferences.getInstance().saveExternalId("ACC-READY");
    }

    @After
    public void tearDown() {
        // invoiceIteratorHandsErrorsOn stops the service early, so stop runs a second time for
        // that test.
        service.stop();
    }

    /**
     * Only ownId is set; the id, status and creation time are expected from the service's answer.
     */
    private static Order order(String ownId) {
        Order order = new Order();
        order.setOwnId(ownId);
        return order;
    }

    /**
     * Builds a one-installment CREDIT_CARD payment for the given order id; it carries no card
     * details.
     */
    private static Payment payment(String orderId) {
        FundingInstrument fundingInstrument = new FundingInstrument();
        fundingInstrument.setMethod("CREDIT_CARD");
        Payment payment = new Payment();
        payment.setMoipOrderID(orderId);
        payment.setInstallmentCount(1);
        payment.setFundingInstrument(fundingInstrument);
        return payment;
    }

    /**
     * Creates an order with Basic auth and returns the service's copy, or null if the call did not
     * succeed.
     */
    private Order createdOrder() {
        Answer<Order> answer = new Answer<>();
        Moip.createOrder(order("order-1"), answer);
        return answer.value;
    }

    @Test
    public void createCustomer() {
        Customer customer = new Customer();
        customer.setOwnId("customer-1");
        customer.setFullname("Maria Silva");
        Answer<Customer> answer = new Answer<>();
        Moip.createCustomer(customer, answer);
        // The service assigns the id, so only its prefix is checked.
        assertTrue(answer.value.getId().startsWith("CUS-"));
        assertEquals("Maria Silva", answer.value.getFullname());
        assertEquals(BASIC, service.lastAuthorization());
    }

    @Test
    public void createOrderWithBasicAuthAndWithOAuth() {
        Order order = createdOrder();
        assertTrue(order.getId().startsWith("ORD-"));
        assertEquals("CREATED", order.getStatus());
        assertNotNull(order.getCreatedAt());
        assertEquals(BASIC, service.lastAuthorization());

        Answer<Order> answer = new Answer<>();
        Moip.createOrderOauth(order("order-2"), answer);
        assertTrue(answer.value.getId().startsWith("ORD-"));
        // The Oauth variant is expected to send the stored token instead of the Basic pair.
        assertEquals(OAUTH, service.lastAuthorization());
    }

    @Test
    public void createPaymentWithBasicAuthAndWithOAuth() {
        Answer<Payment> answer = new Answer<>();
        // The payment refers to an order created first; an unknown order is refused, as
        // refusedCallsReachFailure shows.
        Moip.createPayment(payment(createdOrder().getId()), answer);
        assertTrue(answer.value.getId().startsWith("PAY-"));
        assertEquals("AUTHORIZED", answer.value.getStatus());
        assertEquals(BASIC, service.lastAuthorization());

        answer = new Answer<>();
        Moip.createPaymentOauth(payment(createdOrder().getId()), answer);
        assertEquals("AUTHORIZED", answer.value.getStatus());
        assertEquals(OAUTH, service.lastAuthorization());
    }

    @Test
    public void reimburseWithBasicAuthAndWithOAuth() {
        Payment payment = payment(createdOrder().getId());
        // Creating the payment first lets the refund succeed; refusedCallsReachFailure shows the
        // NOT_PAID answer without it.
        Moip.createPayment(payment, new Answer<Payment>());
        Answer<Boolean> answer = new Answer<>();
        Moip.reimburse(payment, answer);
        assertEquals(Boolean.TRUE, answer.value);
        assertEquals(BASIC, service.lastAuthorization());

        answer = new Answer<>();
        // Refunding the same payment again through OAuth is also expected to succeed.
        Moip.reimburseOauth(payment, answer);
        assertEquals(Boolean.TRUE, answer.value);
        assertEquals(OAUTH, service.lastAuthorization());
    }

    @Test
    public void createInvoice() {
        Invoice invoice = new Invoice();
        invoice.setAmount(15000L);
        invoice.setDescription("Consulta");
        Answer<Invoice> answer = new Answer<>();
        Moip.createInvoice(invoice, answer);
        assertTrue(answer.value.getId().startsWith("INV-"));
        // The amount is expected to come back unchanged.
        assertEquals(Long.valueOf(15000L), answer.value.getAmount());
    }

    @Test
    public void refusedCallsReachFailure() {
        Answer<Customer> customer = new Answer<>();
        // A customer without ownId is refused; the service's code, path and description are
        // expected to arrive in a MoipError.
        Moip.createCustomer(new Customer(), customer);
        assertNull(customer.value);
        assertEquals("REQUIRED_FIELD", customer.failure.get(0).getCode());
        assertEquals("ownId", customer.failure.get(0).getPath());
        assertEquals("The field ownId is required", customer.failure.get(0).getDescription());

        Answer<Payment> payment = new Answer<>();
        // ORD-404 was never created, so the payment is refused with NOT_FOUND.
        Moip.createPayment(payment("ORD-404"), payment);
        assertEquals("NOT_FOUND", payment.failure.get(0).getCode());

        Answer<Boolean> refund = new Answer<>();
        // The order exists but no payment was created for it, so the refund is refused.
        Moip.reimburse(payment(createdOrder().getId()), refund);
        assertNull(refund.value);
        assertEquals("NOT_PAID", refund.failure.get(0).getCode());
    }

    @Test
    public void myAccountAndEnableMpos() {
        // myAccount returns its result directly and uses the OAuth token; the id is the external
        // id stored in setUp.
        Account account = Moip.myAccount();
        assertEquals("ACC-READY", account.getId());
        assertEquals(OAUTH, service.lastAuthorization());

        // The account from myAccount is expected to qualify, unlike the level-2 account in the
        // next test.
        assertTrue(Moip.enableMpos(account));
    }

    @Test
    public void enableMposRefusesAnAccountNotAtLevelThree() {
        Account account = new Account();
        account.setId("ACC-BASIC");
        account.setV2IntegrationLevel(2);
        assertFalse(Moip.enableMpos(account));
        // A level other than 3 is expected to be refused before any request, so the service sees
        // no Authorization header at all.
        assertNull("no request is sent", service.lastAuthorization());
    }

    @Test
    public void createMyOrderPostsToTheGivenAddress() throws Exception {
        // createMyOrder takes a full URL instead of the environment and returns the order directly
        // rather than through a callback.
        Order order = Moip.createMyOrder(order("order-3"), address + "/v2/orders");
        assertTrue(order.getId().startsWith("ORD-"));
        assertEquals("order-3", order.getOwnId());
    }

    @Test
    public void invoiceIteratorPagesBothWays() {
        // Invoices of 1000, 2000 and 3000 are created in that order, so with limit 2 the pages
        // hold two invoices and then one.
        for (int i = 1; i <= 3; i++) {
            Invoice invoice = new Invoice();
            invoice.setAmount(1000L * i);
            Moip.createInvoice(invoice, new Answer<Invoice>());
        }
        InvoiceIterator iterator = new InvoiceIterator(new Pagination("/v2/invoices?limit=2&offset=0"));
        Answer<InvoiceListResponse> page = new Answer<>();

        // Each next call fetches the following page into the same Answer; the listing is expected
        // to use OAuth.
        iterator.next(page);
        assertEquals(2, page.value.getInvoices().size());
        assertEquals(OAUTH, service.lastAuthorization());
        iterator.next(page);
        assertEquals(1, page.value.getInvoices().size());
        assertEquals(Long.valueOf(3000L), page.value.getInvoices().get(0).getAmount());
        // The second page is the last, so it has no next link.
        assertNull(page.value.next());
        // Going back from the second page gives the first, which starts with the 1000 invoice.
        iterator.previous(page);
        assertEquals(Long.valueOf(1000L), page.value.getInvoices().get(0).getAmount());
    }

    @Test
    public void invoiceIteratorHandsErrorsOn() {
        InvoiceIterator iterator = new InvoiceIterator(new Pagination("/v2/invoices?limit=2&offset=0"));
        // The extra /v1 segment makes the list path unknown to the service, and InvoiceIterator is
        // expected to report that through validationError rather than failure.
        Moip.Environment(address + "/v1");
        Answer<InvoiceListResponse> page = new Answer<>();
        iterator.next(page);
        assertEquals("NOT_FOUND", page.validationErrors.get(0).getCode());

        // With the service stopped the request cannot connect, so no value arrives and the
        // exception reaches unexpectedError.
        service.stop();
        Moip.Environment(address);
        page = new Answer<>();
        iterator.previous(page);
        assertNull(page.value);
        assertNotNull(page.unexpected);
    }
}
