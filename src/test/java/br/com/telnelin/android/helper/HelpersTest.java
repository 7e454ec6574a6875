/*
 * Checks the Cents money helpers and the Date calendar helpers against fixed values: conversion to
 * and from cents, null handling, Brazilian real formatting, and date parsing, formatting, day
 * arithmetic and the joining of a date with a time.
 */
package br.com.telnelin.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Calendar;

import org.junit.Test;

public class HelpersTest {

    @Test
    public void centsTruncateAndFormatAsReais() {
        // 12.345 is expected to become 1234, so the third decimal is cut off, not rounded; null
        // gives 0.
        assertEquals(1234, Cents.toCents(new BigDecimal("12.345")));
        assertEquals(0, Cents.toCents(null));
        assertEquals(123456789012L, Cents.toLongCents(new BigDecimal("1234567890.129")));
        assertEquals(new BigDecimal("12.34"), Cents.fromCents(1234));
        assertEquals(BigDecimal.ZERO, Cents.fromCents((Long) null));
        assertEquals("R$\u00a012,34", Cents.toReal(1234));
        assertEquals("R$\u00a01.234.567,89", Cents.toReal(123456789L));
    }

    @Test
    public void datesParseFormatAndCombine() {
        Calendar date = Date.parse("2026-02-27", Date.API_DATE);
        assertEquals("27/02/2026", Date.parse(date, Date.BRAZILIAN_DATE));
        // Adding 2 days is expected to roll over the end of February into March.
        assertEquals("01/03/2026", Date.parse(Date.addDaysToDate(date, 2), Date.BRAZILIAN_DATE));

        Calendar time = Date.parse("13:45:10", Date.TIME);
        // joinDateToTime is expected to take the day from the first Calendar and the clock from
        // the second.
        assertEquals("01/03/2026 13:45:10", Date.parse(Date.joinDateToTime(date, time), Date.BRAZILIAN_DATETIME));
        assertEquals(Date.create(2026, Calendar.MARCH, 1, 13, 45, 10), Date.joinDateToTime(date, time));
        assertNull(Date.joinDateToTime(null, time));

        assertTrue(Date.isValid("2026-12-15", Date.API_DATE));
        // Null text is expected to count as valid; only text that fails the pattern is invalid.
        assertTrue(Date.isValid(null, Date.API_DATE));
        assertFalse(Date.isValid("15 de dezembro", Date.API_DATE));
        assertNull(Date.parse((Calendar) null, Date.API_DATE));

        // Today is the same instant as the midnight that create gives for today's fields.
        Calendar today = Date.currentDate();
        assertEquals(Date.create(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)), today);
    }
}
