package br.com.telnelin.api.filter;

/**
 * Stand-in for a type of the payment service's own Java SDK, which cannot be had here: the page
 * of a list, read from the limit and offset of a list link's query, such as
 * "/v2/invoices?limit=5&amp;offset=5". A value the link lacks stays null.
 */
public class Pagination {

    private Integer limit;
    private Integer offset;

    public Pagination(String link) {
        String query = link.substring(link.indexOf('?') + 1);
        for (String parameter : query.split("&")) {
            String[] pair = parameter.split("=", 2);
            if (pair.length < 2) {
                continue;
            }
            if (pair[0].equals("limit")) {
                limit = Integer.valueOf(pair[1]);
            } else if (pair[0].equals("offset")) {
                offset = Integer.valueOf(pair[1]);
            }
        }
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }
}
