/*
 * Payment posted under an order: the caller sets the installments, funding instrument and order
 * id, and the id and status come from the answer.
 */
package br.com.telnelin.android.entities.order;

public class Payment {

    private String id;
    private String status;
    private Integer installmentCount;
    private FundingInstrument fundingInstrument;
    /**
     * Also a field of the body, so Gson writes it as moipOrderID; PaymentAPI still takes the order
     * id for the path as a separate argument.
     */
    private String moipOrderID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getInstallmentCount() {
        return installmentCount;
    }

    public void setInstallmentCount(Integer installmentCount) {
        this.installmentCount = installmentCount;
    }

    public FundingInstrument getFundingInstrument() {
        return fundingInstrument;
    }

    public void setFundingInstrument(FundingInstrument fundingInstrument) {
        this.fundingInstrument = fundingInstrument;
    }

    public String getMoipOrderID() {
        return moipOrderID;
    }

    public void setMoipOrderID(String moipOrderID) {
        this.moipOrderID = moipOrderID;
    }
}
