/*
 * One error of an API answer, given in a list to old.MoipCallback.failure, with a toString that
 * shows all three fields.
 */
package br.com.telnelin.android.exception;

/**
 * One error of an API answer.
 */
public class MoipError {

    private String code;
    private String path;
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Example prints the whole list, which gives text such as [MoipError{code='c', path='p',
        // description='d'}]; a null field shows as 'null'.
        final StringBuilder sb = new StringBuilder("MoipError{");
        sb.append("code='").append(code).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
