package com.yy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GetzhushuTest {

	@Test
	public void ssqCountsEveryRedSixWithEveryBlue() throws Exception {
		assertEquals(14, new Getzhushu().GetSSQ(7, 2));
	}
}
