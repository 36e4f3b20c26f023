package com.brasanix.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The nickname rule that the nickname dialogs check before they send a name to the server. */
public class InputValidatorTest {
	@Test
	public void aNicknameIsMadeOfChineseCharactersLettersDigitsAndUnderscores() {
		assertTrue(InputValidator.isValidName("小红_Red2"));
		assertTrue(InputValidator.isValidName("一龥")); // both ends of U+4E00..U+9FA5
		for (String bad : new String[] {"red fox", "小红!", "红-2", "ｒｅｄ", "é", "〇", "😀", "小\n红"}) {
			assertFalse(bad, InputValidator.isValidName(bad));
		}
	}
}
