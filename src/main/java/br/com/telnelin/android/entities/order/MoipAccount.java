/*
 * An account referred to by its id alone.
 */
package br.com.telnelin.android.entities.order;

public class MoipAccount {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
