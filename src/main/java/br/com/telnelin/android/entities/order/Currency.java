package br.com.telnelin.android.entities.order;

public enum Currency {

    BRL;

    /**
     * Returns the constant itself.
     */
    public Currency value() {
        return this;
    }

}
