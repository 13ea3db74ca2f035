/*
 * Checks that the application built from the manifest hands out a JiDi billing object set for
 * mobile cards, with five pay codes paired by position with five amounts.
 */
package com.soldafen.kpbsn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.soldafen.kpbsn.jifei.JiDi;
import com.soldafen.kpbsn.jifei.JiFei;

@RunWith(RobolectricTestRunner.class)
public class AtmApplicationTest {

	@Test
	public void startsFromManifestWithMobileBilling() {
		JiFei jifei = ((AtmApplication) RuntimeEnvironment.getApplication()).getJifei();
		assertTrue(jifei instanceof JiDi);
		assertEquals(JiFei.MobileCard, jifei.getCardType());
		assertArrayEquals(new String[] { "001", "002", "003", "004", "005" }, jifei.getPayCode());
		// A delta of 0 demands exact amounts.
		assertArrayEquals(new double[] { 4, 6, 10, 15, 20 }, jifei.getPayMoney(), 0);
	}
}
