package br.com.telnelin.android.old;

import android.content.Context;
import android.util.Log;

import br.com.telnelin.android.callback.old.MoipCallback;
import br.com.telnelin.android.communication.FeignClientBuilder;
import br.com.telnelin.android.communication.adapter.DateTypeAdapter;
import br.com.telnelin.android.communication.api.AccountAPI;
import br.com.telnelin.android.communication.api.CustomerAPI;
import br.com.telnelin.android.communication.api.InvoiceAPI;
import br.com.telnelin.android.communication.api.OrderAPI;
import br.com.telnelin.android.communication.api.PaymentAPI;
import br.com.telnelin.android.communication.api.ReimburseAPI;
import br.com.telnelin.android.entities.account.Account;
import br.com.telnelin.android.entities.customer.Customer;
import br.com.telnelin.android.entities.invoice.Invoice;
import br.com.telnelin.android.entities.order.Order;
import br.com.telnelin.android.entities.order.Payment;
import br.com.telnelin.android.entities.reimburse.RefundRequest;
import br.com.telnelin.android.exception.MoIPSDKException;
import br.com.telnelin.android.exception.MoipError;
import br.com.telnelin.android.helper.MoipSharedPreferences;
import br.com.telnelin.android.parser.MoipErrorParser;
import br.com.telnelin.android.security.KeyManager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Static entry point over the REST APIs. Each call builds a new Feign client and runs
 * synchronously on the calling thread. The callback fires before the method returns.
 */
public class Moip {

    /**
     * Call this before any other method here, since they all read settings through
     * MoipSharedPreferences.getInstance().
     */
    public static void initialize(Context context) {
        MoipSharedPreferences.setInstance(context);
    }

    /**
     * Set the API's base address, such as http://127.0.0.1:8080; every request is sent there.
     */
    public static void Environment(String environment) {
        MoipSharedPreferences.getInstance().saveEnvironment(environment);
    }

    /**
     * Set Basic auth information
     * @param token Token attribute from key page on MoIP
     * @param password Key attribute from key page on MoIP
     */
    public static void BasicAuth(String token, String password) {

        // This only stores the pair; no request is made and nothing is validated.
        MoipSharedPreferences.getInstance().saveBasicAuth(token, password);
    }

    /**
     * Set Oauth appId
     * @param appId Oauth appId
     * @param appSecret Oauth appSecret
     */
    public static void AppInfo(String appId, String appSecret){
        MoipSharedPreferences.getInstance().saveAppInfo(appId, appSecret);
    }

    /**
     * Set PublicKey of MoIP
     * @param publicKey PublicKey of MoIP
     */
    public static void PublicKey(String publicKey) throws MoIPSDKException{

        // The key is persisted before the KeyManager is rebuilt, so a key that fails to load is
        // still stored.
        MoipSharedPreferences.getInstance().savePublicKey(publicKey);

        //Recreate the KeyManager with the new key
        KeyManager.clearInstance();
        // Every checked failure from building the key manager is wrapped, so callers handle only
        // MoIPSDKException.
        try {
            KeyManager.newInstance(publicKey);
        } catch (InvalidKeySpecException e) {
            throw new MoIPSDKException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new MoIPSDKException(e);
        } catch (NoSuchPaddingException e) {
            throw new MoIPSDKException(e);
        } catch (IOException e) {
            throw new MoIPSDKException(e);
        } catch (NoSuchProviderException e) {
            throw new MoIPSDKException(e);
        }
    }

    /**
     * Creates a payment to an existing order
     * @param payment the payment with an order ID and funding istruments
     * @param moipCallback Callback for success or fail request, with open api is Interface, with oauth is a Handler
     */

    public static void createPayment(Payment payment, MoipCallback<Payment> moipCallback) {
        // The order ID is read from the payment and passed alongside it, so the payment must
        // already carry the ID of an existing order.
        PaymentAPI paymentAPI = new FeignClientBuilder().getApi(PaymentAPI.class);
        String id = payment.getMoipOrderID();
        try{
            Payment createdPayment = paymentAPI.createPayment(payment, id);
            // Only MoIPSDKException becomes a failure callback; any other exception reaches the
            // caller and no callback runs.
            moipCallback.success(createdPayment);

        }catch(MoIPSDKException mde){
            // The exception message is parsed as error JSON; if it does not parse, the list holds
            // a single MoipError.
            List<MoipError> moipErrorList = new MoipErrorParser().fromString(mde.getMessage());
            moipCallback.failure(moipErrorList);
        }
    }

    /**
     * Creates an order
     * @param order the order to be created
     * @param moipCallback Callback for success or fail request, with open api is Interface, with oauth is a Handler
     */

    public static void createOrder(Order order, MoipCallback<Order> moipCallback){
        // Same flow as createOrderOauth, but with the client from getApi instead of getApiOAuth.
        OrderAPI orderAPI = new FeignClientBuilder().getApi(OrderAPI.class);
        try{

            Order createdOrder = orderAPI.createOrder(order);
            moipCallback.success(createdOrder);

        }catch(MoIPSDKException mde){
            List<MoipError> moipErrorList = new MoipErrorParser().fromString(mde.getMessage());
            moipCallback.failure(moipErrorList);
        }
    }

    /**
     * Creates a customer
     * @param customer the new MoIP customer
     * @param moipCallback Callback for success or fail request, with open api is Interface, with oauth is a Handler
     */
    public static void createCustomer(Customer customer, MoipCallback<Customer> moipCallback){
        CustomerAPI customerAPI = new FeignClientBuilder().getApi(CustomerAPI.class);
        try{
            Customer createdCustomer = customerAPI.createCustomer(customer);
            moipCallback.success(createdCustomer);

        }catch(MoIPSDKException mde){
            List<MoipError> moipErrorList = new MoipErrorParser().fromString(mde.getMessage());
            moipCallback.failure(moipErrorList);
        }
    }

    /**
     * Sends the order with a plain Apache HTTP client instead of Feign and returns the parsed
     * reply directly. Network errors surface as IOException, not through a callback.
     */
    public static Order createMyOrder(Order order, String urlString) throws IOException{
        HttpPost post = new HttpPost(urlString);
        // IDENTITY keeps the Java field names as JSON keys.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).registerTypeAdapter(Date.class, new DateTypeAdapter()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

        String userPassword = "YOUR_MOIP_TOKEN" + ":" + "YOUR_MOIP_KEY";
        // The Basic auth value is Base64 of "token:key", so for example "a:b" becomes "YTpi".
        String encodedAuthorization = new String(Base64.encodeBase64(userPassword.getBytes()));
        post.setHeader("Authorization",             "Basic " + encodedAuthorization);
        // Applies both to connecting and to each wait between reads, so a slow but steady response
        // can take longer than 10 seconds in total.
        int TIMEOUT_MILLISEC = 10000;  // = 10 seconds
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MILLISEC);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MILLISEC);


        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);

        post.setHeader("Accept",        "application/json");
        post.setHeader("Content-type",  "application/json");
        post.setEntity(new StringEntity(gson.toJson(order)));

// execute request
        try {
            HttpResponse res = httpClient.execute(post);

            String resp = EntityUtils.toString(res.getEntity());

            System.out.println(resp);
            System.out.println(gson.fromJson(resp, Order.class));
            return gson.fromJson(resp, Order.class);
        } finally {
            // Releases the client's connections whether the call succeeds or throws.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Creates an order
     * @param order the order to be created
     * @param moipCallback Callback for success or fail request, with open api is Interface, with oauth is a Handler
     */
    public static void createOrderOauth(Order order, MoipCallback<Order> moipCallback){
        OrderAPI orderAPI = new FeignClientBuilder().getApiOAuth(OrderAPI.class);
        try{
            Order createdOrder = orderAPI.createOrder(order);
            moipCallback.success(createdOrder);

        } catch(MoIPSDKException mde){
            List<MoipError> moipErrorList = new MoipErrorParser().fromString(mde.getMessage());
            moipCallback.failure(moipErrorList);
        }
    }

    /**
     * Creates a payment to an existing order
     * @param payment the payment the order and the funding_instrument ID
     * @param moipCallback Callback for success or fail request, with open api is Interface, with oauth is a Handler
     */
    public static void createPaymentOauth(Payment payment, MoipCallback<Payment> moipCallback){
        // Same as createPayment, but built with the OAuth client.
        PaymentAPI paymentAPI = new FeignClientBuilder().getApiOAuth(PaymentAPI.class);
        String id = payment.getMoipOrderID();
        try{
            Payment createdPayment = paymentAPI.createPayment(payment, id);
            moipCallback.success(createdPayment);

        } catch(MoIPSDKException mde){
            List<MoipError> moipErrorList = new MoipErrorParser().fromString(mde.getMessage());
            moipCallback.failure(moipErrorList);
        }
    }

    /**
     * @return Current account saved in Oauth process
     */
    public static Account myAccount(){
        // Synchronous with no callback. The account is looked up by the external id saved during
        // OAuth, and errors propagate to the caller.
        AccountAPI accountAPI = new FeignClientBuilder().getApiOAuth(AccountAPI.class);
        return accountAPI.getAccount(MoipSharedPreferences.getInstance().getExternalId());
    }

    /**
     * Reimburse a payment to credit card
     * @param payment the payment with order ID and the funding_instrument ID
     * @param moipCallback Callback for success or fail request, with open api is Interface, with oauth is a Handler
     */
    public static void reimburse(Payment payment, MoipCallback<Boolean> moipCallback){
        ReimburseAPI reimburseAPI = new FeignClientBuilder().getApi(ReimburseAPI.class);
        try{
            // Only the funding instrument goes in the refund body; the order ID is passed
            // alongside it.
            reimburseAPI.reimburse(new RefundRequest(payment.getFundingInstrument()), payment.getMoipOrderID() );
            // Reports true whenever the call returns without MoIPSDKException; the response itself
            // is not read.
            moipCallback.success(true);
        } catch (MoIPSDKException mde) {
            List<MoipError> moipErrorList = new MoipErrorParser().fromString(mde.getMessage());
            moipCallback.failure(moipErrorList);
        }
    }

    /**
     * Reimburse a payment to credit card
     * @param payment the payment with order ID and the funding_instrument ID
     * @param moipCallback Callback for success or fail request, with open api is Interface, with oauth is a Handler
     */
    public static void reimburseOauth(Payment payment, MoipCallback<Boolean> moipCallback){
        ReimburseAPI reimburseAPI = new FeignClientBuilder().getApiOAuth(ReimburseAPI.class);
        try{
            reimburseAPI.reimburse(new RefundRequest(payment.getFundingInstrument()), payment.getMoipOrderID() );
            moipCallback.success(true);

        } catch(MoIPSDKException mde){
            List<MoipError> moipErrorList = new MoipErrorParser().fromString(mde.getMessage());
            moipCallback.failure(moipErrorList);
        }
    }

    /**
     * Creates an invoice
     * @param invoice the invoice to be created
     * @param moipCallback Callback for success or fail request, with open api is Interface, with oauth is a Handler
     */
    public static void createInvoice(Invoice invoice, MoipCallback<Invoice> moipCallback) {
        InvoiceAPI invoiceAPI = new FeignClientBuilder().getApi(InvoiceAPI.class);

        try{
            Invoice createdInvoice = invoiceAPI.createInvoice(invoice);
            moipCallback.success(createdInvoice);

        }catch(MoIPSDKException mde){
            List<MoipError> moipErrorList = new MoipErrorParser().fromString(mde.getMessage());
            moipCallback.failure(moipErrorList);
        }

    }

    /**
     * Enables mpos for the current account
     * @param account the account to be checked
     * @return true if mpos was enabled
     */
    public static boolean enableMpos(Account account) {
        // Returns false both for an ineligible account and for a failed API call. Eligibility is
        // checked first, so no request is sent for an ineligible account.
        AccountAPI accountAPI = new FeignClientBuilder().getApiOAuth(AccountAPI.class);
        try {

            Log.i("Enable mpos for ", MoipSharedPreferences.getInstance().getExternalId());
            if (!canUseApp(account)) {
                // Thrown only to reach the shared catch branch, which logs and returns false.
                throw new MoIPSDKException();
            }

            accountAPI.enableMpos(MoipSharedPreferences.getInstance().getExternalId());
            return true;
        }catch(MoIPSDKException mde){
            Log.e("enableMpos", "Account "+MoipSharedPreferences.getInstance().getExternalId()+" is not ready for mpos");
            return false;
        }
    }

    /**
     * Verify if account can use this app
     */
    private static boolean canUseApp(Account account) {
        // Only integration level 3 qualifies; levels 2 or 4 are rejected alike.
        return (account.getV2IntegrationLevel() == 3);
    }


}
