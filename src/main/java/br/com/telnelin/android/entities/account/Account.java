/*
 * Account as the account API answers it: its id, and an integration level that reads as 0 when the
 * answer leaves it out.
 */
package br.com.telnelin.android.entities.account;

public class Account {

    private String id;
    private int v2IntegrationLevel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getV2IntegrationLevel() {
        return v2IntegrationLevel;
    }

    public void setV2IntegrationLevel(int v2IntegrationLevel) {
        this.v2IntegrationLevel = v2IntegrationLevel;
    }
}
