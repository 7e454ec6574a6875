/*
 * Card holder: full name and birthdate. The birthdate is a Calendar, which Gson writes in its own
 * Calendar form, because DateTypeAdapter covers java.util.Date only.
 */
package br.com.telnelin.android.entities.order;

import java.util.Calendar;

public class Holder {

    private String fullname;
    private Calendar birthdate;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Calendar getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Calendar birthdate) {
        this.birthdate = birthdate;
    }
}
