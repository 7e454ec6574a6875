/*
 * Lists transfer states, each with a numeric code and a readable description. It resolves a code
 * or a name back to a constant and returns UNKNOWN for null or unmatched input.
 */
package br.com.telnelin.android.entities.transfer;

public enum TransferStatus {

    UNKNOWN(0,"Unknown"),
    REQUESTED(1,"Requested"),
    FAILED(2,"Failed"),
    COMPLETED(3,"Completed");

    private final int code;
    private final String description;

    TransferStatus(int code,String description)
    {
        this.code = code;
        this.description = description;
    }

    public static TransferStatus fromCode(Integer code) {
        if (code == null) {
            return UNKNOWN;
        }

        for (TransferStatus type : TransferStatus.values()) {
            // The Integer is unboxed to compare numerically with the int code; e.g. fromCode(3)
            // yields COMPLETED and fromCode(7) yields UNKNOWN.
            if (type.getCode() == code) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public static TransferStatus fromName (String name){
        if (name == null) {
            return UNKNOWN;
        }

        for (TransferStatus type: values()) {
            // Compares against the constant name, not the description, ignoring case, so
            // "completed" finds COMPLETED.
            if(type.toString().toUpperCase().equals (name.toUpperCase ())) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

}
