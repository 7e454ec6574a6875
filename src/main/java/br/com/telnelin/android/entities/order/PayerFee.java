/*
 * Records who pays fees as a payer string that defaults to PRIMARY. It also holds a list of
 * specific receiver accounts that starts empty.
 */
package br.com.telnelin.android.entities.order;

import java.util.ArrayList;
import java.util.List;

public class PayerFee {

    private String payer = "PRIMARY";
    private List<MoipAccount> specificReceivers = new ArrayList<>();

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        // Accepts any string, including null, without checking it against known payer values.
        this.payer = payer;
    }

    public List<MoipAccount> getSpecificReceivers() {
        return specificReceivers;
    }

    public void setSpecificReceivers(List<MoipAccount> specificReceivers) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // here.
        this.specificReceivers = specificReceivers;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PayerFee{");
        sb.append("payer='").append(payer).append('\'');
        sb.append(", specificReceivers=").append(specificReceivers);
        sb.append('}');
        return sb.toString();
    }
}
