package com.hw.cbread.creation.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The sign-up form's checks: the identity card's check digit and birth date, the bank card's Luhn
 * sum, and the length rule of titles and custom tags.
 */
public class FormValidatorTest {

    @Test
    public void idCardNeedsItsCheckDigitAndARealBirthDate() {
        assertTrue(FormValidator.IdCardValidator.isValid("11010519491231002X"));
        assertTrue(FormValidator.IdCardValidator.isValid("11010519491231002x"));
        assertTrue(FormValidator.IdCardValidator.isValid("110101199003071233"));
        assertFalse(FormValidator.IdCardValidator.isValid("110105194912310021"));
        // February 30th: the check digit alone would not catch it
        assertFalse(FormValidator.IdCardValidator.isValid("110105194902300020"));
        assertFalse(FormValidator.IdCardValidator.isValid("1101051949123100"));
        assertFalse(FormValidator.IdCardValidator.isValid(null));
    }

    @Test
    public void bankCardNeedsTheLuhnSum() {
        assertTrue(FormValidator.isValidBankCard("4111111111111111"));
        assertFalse(FormValidator.isValidBankCard("4111111111111112"));
        assertFalse(FormValidator.isValidBankCard("41111111"));
    }

    @Test
    public void titlesAndTagsKeepTheirLength() {
        assertTrue(FormValidator.isChineseWithinLength("都市", 4));
        assertFalse(FormValidator.isChineseWithinLength("都市生活小说", 4));
        assertFalse(FormValidator.isChineseWithinLength("abc", 4));
        assertFalse(FormValidator.isChineseWithinLength(null, 4));
        assertTrue(FormValidator.isValid("书", 20));
        assertFalse(FormValidator.isValid("!", 20));
        assertTrue(FormValidator.isMobile("13800138000"));
        assertFalse(FormValidator.isMobile("2380013800"));
    }
}
