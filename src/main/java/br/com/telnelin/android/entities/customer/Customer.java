/*
 * Customer sent to and returned by the customer API. Example sets ownId, fullname and email and
 * reads id from the answer. Fields left null are not written, because the Gson built in
 * FeignClientBuilder does not serialize nulls.
 */
package br.com.telnelin.android.entities.customer;

public class Customer {

    private String id;
    private String ownId;
    private String fullname;
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwnId() {
        return ownId;
    }

    public void setOwnId(String ownId) {
        this.ownId = ownId;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
